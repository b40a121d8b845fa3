package com.sytelor.app.soorin.activity;

/**
 * Retry after a home list that could not be read: loads the settings again.
 */
class MainErrorRetryRunnable implements Runnable {

    final MainActivity activity;

    MainErrorRetryRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Identical in effect to MainEmptyRetryRunnable.
        activity.reload();
    }
}
