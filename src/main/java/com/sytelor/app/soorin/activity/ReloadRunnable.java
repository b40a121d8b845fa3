/*
 * Runnable that calls fillFields again on the listener's verifySms screen, using the phone and
 * code that the listener holds.
 */
package com.sytelor.app.soorin.activity;

class ReloadRunnable implements Runnable {
    final VerifySmsResponseListener listener;

    ReloadRunnable(VerifySmsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.verifySms.fillFields(listener.phone, listener.code);
    }
}
