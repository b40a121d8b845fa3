/*
 * Handles any Volley error on the settings request by offering a retry through
 * MainErrorRetryRunnable. The error itself is not inspected.
 */
package com.sytelor.app.soorin.activity;

/**
 * A failed settings request offers the retry.
 */
class SettingsErrorListener implements com.android.volley.Response.ErrorListener {

    final MainActivity activity;

    SettingsErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new MainErrorRetryRunnable(activity));
    }
}
