/*
 * Retry action for network failures that calls CommentsActivity.submitComment again with the
 * activity, comment and rating captured by the error listener, so the same text is resent.
 */
package com.sytelor.app.soorin.activity;

class CommentSubmitErrorRunnable implements Runnable {

    final CommentSubmitErrorListener submitErrorListener;

    CommentSubmitErrorRunnable(CommentSubmitErrorListener listener) {
        this.submitErrorListener = listener;
    }

    @Override
    public void run() {
        CommentsActivity.submitComment(
                submitErrorListener.activity,
                submitErrorListener.comment,
                submitErrorListener.rating);
    }

}
