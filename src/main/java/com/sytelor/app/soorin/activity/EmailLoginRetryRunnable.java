package com.sytelor.app.soorin.activity;

/**
 * Sends the login again with what the form holds now.
 */
class EmailLoginRetryRunnable implements Runnable {

    final LoginActivity activity;

    EmailLoginRetryRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skips the form checks that the login button runs first.
        activity.submitLogin();
    }
}
