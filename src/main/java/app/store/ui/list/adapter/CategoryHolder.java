/*
 * Looks up a category row's image, title and count views once at creation, so CategoryAdapter's
 * binding fills them directly each time the row is reused.
 */
package app.store.ui.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.hadana.sr.android.R;

/**
 * One category row's views.
 */
class CategoryHolder extends RecyclerView.ViewHolder {

    final ImageView image;
    final TextView title;
    final TextView count;

    CategoryHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.category_item_iv);
        title = itemView.findViewById(R.id.category_item_title_tv);
        count = itemView.findViewById(R.id.category_item_count_tv);
    }
}
