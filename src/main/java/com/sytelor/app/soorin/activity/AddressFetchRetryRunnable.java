package com.sytelor.app.soorin.activity;

/**
 * Fetches the address again, saving it after the fill when the first fetch would have.
 */
class AddressFetchRetryRunnable implements Runnable {

    final ActivityAddresses activity;
    final String type;
    final boolean saveAfterFill;

    AddressFetchRetryRunnable(ActivityAddresses activity, String type, boolean saveAfterFill) {
        this.activity = activity;
        this.type = type;
        this.saveAfterFill = saveAfterFill;
    }

    @Override
    public void run() {
        // Passes the same type and save flag, so a retried fetch behaves like the one that failed.
        activity.fetchAddress(type, saveAfterFill);
    }
}
