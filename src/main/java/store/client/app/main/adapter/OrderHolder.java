/*
 * Caches the four text views of an order_row layout, found by id once per holder, so OrdersAdapter
 * only sets their texts when it binds each order.
 */
package store.client.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.hadana.sr.android.R;

/**
 * A row of the orders list.
 */
class OrderHolder extends RecyclerView.ViewHolder {

    final TextView nameTv;
    final TextView statusTv;
    final TextView totalTv;
    final TextView itemsTv;

    OrderHolder(View itemView) {
        super(itemView);
        nameTv = itemView.findViewById(R.id.order_name_tv);
        statusTv = itemView.findViewById(R.id.order_status_tv);
        totalTv = itemView.findViewById(R.id.order_total_tv);
        itemsTv = itemView.findViewById(R.id.order_items_tv);
    }
}
