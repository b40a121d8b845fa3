package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Asks the site to send an SMS code to the mobile number typed in the form.
 */
class OnSmsLoginClick implements View.OnClickListener {

    final LoginActivity activity;

    OnSmsLoginClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes true, the same value LoginRetryRunnable passes.
        activity.sendLoginRequest(true);
    }
}
