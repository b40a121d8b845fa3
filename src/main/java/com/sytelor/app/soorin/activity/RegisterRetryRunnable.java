package com.sytelor.app.soorin.activity;

/**
 * Sends the registration again with what the form holds now.
 */
class RegisterRetryRunnable implements Runnable {

    final RegisterFragment fragment;

    RegisterRetryRunnable(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Sends the form's current values straight through register, without the submit checks.
        fragment.register();
    }
}
