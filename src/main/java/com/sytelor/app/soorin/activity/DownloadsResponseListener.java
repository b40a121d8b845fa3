/*
 * Volley error listener for the downloads request that replaces the failed load with a retry
 * prompt on the activity.
 */
package com.sytelor.app.soorin.activity;

class DownloadsResponseListener implements com.android.volley.Response.ErrorListener {
    final ActivityDownloads activity;

    DownloadsResponseListener(ActivityDownloads activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The retry action gets this listener, which gives it access to the activity.
        activity.showRetry(new DownloadsRetryAction(this));
    }
}
