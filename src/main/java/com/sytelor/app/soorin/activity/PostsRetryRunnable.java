/*
 * Keeps the failed page number and calls requestPosts with it, so a failed page 4 asks for page 4
 * again, not page 1.
 */
package com.sytelor.app.soorin.activity;

/**
 * Requests the same archive page again.
 */
class PostsRetryRunnable implements Runnable {

    final ArchiveActivity activity;
    final int page;

    PostsRetryRunnable(ArchiveActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        activity.requestPosts(page);
    }
}
