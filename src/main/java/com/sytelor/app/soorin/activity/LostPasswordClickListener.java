package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Asks the site to send a password reset to the user named in the form.
 */
class LostPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LostPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The same call the reset's retry makes, so both send the field as it is then.
        activity.sendPasswordReset();
    }
}
