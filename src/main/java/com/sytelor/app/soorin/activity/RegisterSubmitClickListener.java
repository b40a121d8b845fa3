package com.sytelor.app.soorin.activity;

import android.view.View;

import ir.hadana.sr.android.R;

/**
 * Sends the register form once it has a user name, a valid e-mail and a password of at least 6
 * characters; otherwise shows what is wrong.
 */
class RegisterSubmitClickListener implements View.OnClickListener {

    final RegisterFragment fragment;

    RegisterSubmitClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginActivity activity = fragment.loginActivity();
        // Checks run in order and stop at the first failure, so only one message shows at a time.
        if (fragment.usernameEditText.getText().toString().isEmpty()) {
            activity.showMessage(activity.getString(R.string.incorrect_username_email));
        } else if (!LoginActivity.isValidEmail(fragment.emailEditText.getText().toString())) {
            activity.showMessage(activity.getString(R.string.invalid_email));
        } else if (fragment.passwordEditText.getText().toString().length() < 6) {
            activity.showMessage(activity.getString(R.string.short_pw));
        } else {
            fragment.register();
        }
    }
}
