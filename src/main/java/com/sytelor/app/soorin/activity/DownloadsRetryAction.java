package com.sytelor.app.soorin.activity;

/**
 * Fetches the downloads again after a network error.
 */
class DownloadsRetryAction implements Runnable {

    final DownloadsResponseListener errorListener;

    DownloadsRetryAction(DownloadsResponseListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener it holds.
        errorListener.activity.fetchDownloads();
    }
}
