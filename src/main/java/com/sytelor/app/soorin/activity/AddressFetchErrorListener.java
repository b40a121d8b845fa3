/*
 * Volley error callback for the address fetch: it ignores what kind of error happened and gives
 * the activity a retry action that carries the same address type and save flag.
 */
package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the same address fetch.
 */
class AddressFetchErrorListener implements com.android.volley.Response.ErrorListener {

    final ActivityAddresses activity;
    final String type;
    final boolean saveAfterFill;

    AddressFetchErrorListener(ActivityAddresses activity, String type, boolean saveAfterFill) {
        this.activity = activity;
        this.type = type;
        this.saveAfterFill = saveAfterFill;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new AddressFetchRetryRunnable(activity, type, saveAfterFill));
    }
}
