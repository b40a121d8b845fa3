/*
 * Handles any Volley error on the comments request by offering a retry whose runnable calls the
 * activity's loadRatings again.
 */
package com.sytelor.app.soorin.activity;

/**
 * A failed comments request offers the retry.
 */
class RatingsErrorListener implements com.android.volley.Response.ErrorListener {

    final CommentsActivity activity;

    RatingsErrorListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new RatingsRetryRunnable(activity));
    }
}
