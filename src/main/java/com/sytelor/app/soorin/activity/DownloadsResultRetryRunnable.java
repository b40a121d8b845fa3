package com.sytelor.app.soorin.activity;

/**
 * Fetches the downloads again after their answer could not be read.
 */
class DownloadsResultRetryRunnable implements Runnable {

    final DownloadsResultListener resultListener;

    DownloadsResultRetryRunnable(DownloadsResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener it was made by, so the fetch runs on that same
        // screen.
        resultListener.activity.fetchDownloads();
    }
}
