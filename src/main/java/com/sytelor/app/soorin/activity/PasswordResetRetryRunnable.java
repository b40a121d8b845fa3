/*
 * Runs sendPasswordReset on the login screen again when the retry is chosen; it holds no state but
 * that screen.
 */
package com.sytelor.app.soorin.activity;

/**
 * Asks for the password reset again.
 */
class PasswordResetRetryRunnable implements Runnable {

    final LoginActivity activity;

    PasswordResetRetryRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sendPasswordReset();
    }
}
