/*
 * Click handler that finishes the cart activity, which returns the user to the screen below it on
 * the back stack.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Closes the cart screen.
 */
class CloseCartClickListener implements View.OnClickListener {

    final ActivityCart activity;

    CloseCartClickListener(ActivityCart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
