package com.sytelor.app.soorin.activity;

/**
 * Refills the SMS verification fields from the phone and code held by the listener.
 */
class ReloadRunnable implements Runnable {
    final VerifySmsResponseListener outerActivity;

    ReloadRunnable(VerifySmsResponseListener cls) {
        outerActivity = cls;
    }

    @Override
    public void run() {
        outerActivity.verifySms.fillFields(outerActivity.phone, outerActivity.code);
    }
}
