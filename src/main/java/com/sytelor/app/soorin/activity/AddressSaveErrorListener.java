package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the address save.
 */
class AddressSaveErrorListener implements com.android.volley.Response.ErrorListener {

    final ActivityAddresses activity;

    AddressSaveErrorListener(ActivityAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The retry re-reads the form, so edits made since the failed save are sent.
        activity.showRetry(new AddressSaveRetryRunnable(activity));
    }
}
