package com.sytelor.app.soorin.activity;

/**
 * A failed fetch of the item offers the retry.
 */
class SingleItemErrorListener implements com.android.volley.Response.ErrorListener {

    final SingleActivity activity;

    SingleItemErrorListener(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Any Volley error offers the same retry, which fetches the item from scratch.
        activity.showRetry(new SingleItemRetryRunnable(activity));
    }
}
