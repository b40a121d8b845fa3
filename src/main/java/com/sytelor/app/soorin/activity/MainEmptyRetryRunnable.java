package com.sytelor.app.soorin.activity;

/**
 * Retry after an empty home list: loads the settings again.
 */
class MainEmptyRetryRunnable implements Runnable {

    final MainActivity activity;

    MainEmptyRetryRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Same action as the error retry; both reload everything.
        activity.reload();
    }
}
