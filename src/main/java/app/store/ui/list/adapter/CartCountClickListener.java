package app.store.ui.list.adapter;

import android.view.View;

import app.store.ui.list.model.CartItem;

/**
 * Sets a cart line to a new count; 0 removes the line.
 */
class CartCountClickListener implements View.OnClickListener {

    final CartAdapter adapter;
    final CartItem item;
    /**
     * Target count, fixed when the row was bound; 0 removes the line.
     */
    final int count;

    CartCountClickListener(CartAdapter adapter, CartItem item, int count) {
        this.adapter = adapter;
        this.item = item;
        this.count = count;
    }

    @Override
    public void onClick(View v) {
        adapter.changeCount(item, count);
    }
}
