/*
 * Retry action for the item screen: run repeats requestItem, which shows loading and queues a
 * fresh, uncached request.
 */
package com.sytelor.app.soorin.activity;

/**
 * Fetches the item again.
 */
class SingleItemRetryRunnable implements Runnable {

    final SingleActivity activity;

    SingleItemRetryRunnable(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestItem();
    }
}
