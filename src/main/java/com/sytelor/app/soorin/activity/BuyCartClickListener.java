/*
 * Click handler for the buy button: it opens the confirmation dialog with the cart adapter's
 * total.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import app.store.ui.list.adapter.CartAdapter;

/**
 * The buy button: asks to confirm paying the cart's total.
 */
class BuyCartClickListener implements View.OnClickListener {

    final ActivityCart activity;

    BuyCartClickListener(ActivityCart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CartAdapter adapter = (CartAdapter) activity.cartRecycler.getAdapter();
        // With no adapter set or an empty cart, the click does nothing, so no dialog asks to pay
        // an empty cart.
        if (adapter != null && adapter.getItemCount() > 0) {
            activity.showBuyDialog(adapter.getTotalAmount());
        }
    }
}
