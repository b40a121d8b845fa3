/*
 * Retry action that resends the same comment and rating through CommentsActivity.submitComment,
 * using the values held by the response listener whose reply counted as a failure.
 */
package com.sytelor.app.soorin.activity;

class CommentRetryRunnable implements Runnable {

    final CommentSubmitResponseListener submitListener;

    CommentRetryRunnable(CommentSubmitResponseListener listener) {
        this.submitListener = listener;
    }

    @Override
    public void run() {
        CommentsActivity.submitComment(
                submitListener.activity,
                submitListener.comment,
                submitListener.rating);
    }

}
