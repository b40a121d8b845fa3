package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Sends the user name and password once they pass the form's checks.
 */
class OnEmailLoginClick implements View.OnClickListener {

    final LoginActivity activity;

    OnEmailLoginClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is sent when the check fails; the retry after an error skips this check.
        if (activity.validateCredentials()) {
            activity.submitLogin();
        }
    }
}
