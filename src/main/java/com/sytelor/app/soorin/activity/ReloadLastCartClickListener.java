package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Brings back the cart emptied by the last checkout.
 */
class ReloadLastCartClickListener implements View.OnClickListener {

    final ActivityCart activity;

    ReloadLastCartClickListener(ActivityCart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The session's cart must be restored before the reload, or the old contents show.
        activity.session.restoreCart();
        activity.loadCart();
    }
}
