/*
 * Holds the six views of one archive_item row. They are looked up by id once, when the holder is
 * made, so ArchiveAdapter can rebind them without searching the tree again. A field is null if the
 * inflated layout has no view with that id.
 */
package store.client.app.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.hadana.sr.android.R;

/**
 * One archive row's views.
 */
class ArchiveItemHolder extends RecyclerView.ViewHolder {

    final ImageView image;
    final TextView title;
    final TextView date;
    final TextView salePrice;
    final TextView regularPrice;
    final TextView stock;

    ArchiveItemHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.archive_item_iv);
        title = itemView.findViewById(R.id.archive_item_title_tv);
        date = itemView.findViewById(R.id.archive_item_date_tv);
        salePrice = itemView.findViewById(R.id.archive_item_sale_price_tv);
        regularPrice = itemView.findViewById(R.id.archive_item_regular_price_tv);
        stock = itemView.findViewById(R.id.archive_item_stock_tv);
    }
}
