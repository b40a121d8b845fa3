package com.sytelor.app.soorin.activity;

/**
 * Retry after the site answered the comment with a "false" status: resends the same text and
 * rating.
 */
class CommentStatusRetryRunnable implements Runnable {

    final CommentSubmitResponseListener submitListener;

    CommentStatusRetryRunnable(CommentSubmitResponseListener listener) {
        this.submitListener = listener;
    }

    @Override
    public void run() {
        CommentsActivity.loadComments(
                submitListener.activity,
                submitListener.comment,
                submitListener.rating);
    }
}
