/*
 * On a Volley error for a comment submission, offers a retry. The retry's action,
 * CommentSubmitErrorRunnable, resubmits the same comment text and rating held here.
 */
package com.sytelor.app.soorin.activity;

class CommentSubmitErrorListener implements com.android.volley.Response.ErrorListener {

    final CommentsActivity activity;
    final String comment;
    final int rating;
    CommentSubmitErrorListener(CommentsActivity activity, String comment, int rating) {
        this.activity = activity;
        this.comment = comment;
        this.rating = rating;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new CommentSubmitErrorRunnable(this));
    }

}
