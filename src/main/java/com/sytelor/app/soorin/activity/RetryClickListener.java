package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * The retry view's button: hides the retry view and runs the screen's retry action.
 */
class RetryClickListener implements View.OnClickListener {

    final View retryView;
    final Runnable action;

    RetryClickListener(View retryView, Runnable action) {
        this.retryView = retryView;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Hidden before the action runs, so a retry that fails again can show the view anew.
        retryView.setVisibility(View.GONE);
        action.run();
    }
}
