/*
 * A retry that calls sendLoginRequest with true, so it always resends the SMS variant of the code
 * request.
 */
package com.sytelor.app.soorin.activity;

/**
 * Asks for the SMS code again.
 */
class LoginRetryRunnable implements Runnable {

    final LoginActivity activity;

    LoginRetryRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sendLoginRequest(true);
    }
}
