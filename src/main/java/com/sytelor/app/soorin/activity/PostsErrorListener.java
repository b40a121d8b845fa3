/*
 * On a Volley error for an archive page, clears the isLoading flag that requestPosts set, and
 * offers a PostsRetryRunnable for that same page number.
 */
package com.sytelor.app.soorin.activity;

/**
 * A failed archive page offers the retry of that page.
 */
class PostsErrorListener implements com.android.volley.Response.ErrorListener {

    final ArchiveActivity activity;
    final int page;

    PostsErrorListener(ArchiveActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.isLoading = false;
        activity.showRetry(new PostsRetryRunnable(activity, page));
    }
}
