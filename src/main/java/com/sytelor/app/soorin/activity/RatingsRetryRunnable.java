package com.sytelor.app.soorin.activity;

/**
 * Retry after the comments could not be loaded: requests them again.
 */
class RatingsRetryRunnable implements Runnable {

    final CommentsActivity activity;

    RatingsRetryRunnable(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Goes through the screen's own loader, so the whole request is repeated.
        activity.loadRatings();
    }
}
