package com.sytelor.app.soorin.activity;

import org.json.JSONException;

/**
 * Fills the form with the fetched address (and saves it when asked); an unreadable answer
 * offers the retry.
 */
class AddressFetchListener implements com.android.volley.Response.Listener<String> {

    final ActivityAddresses activity;
    final boolean saveAfterFill;
    final String type;

    /**
     * The arguments come in a different order from AddressFetchErrorListener's: the flag comes
     * before the type here.
     */
    AddressFetchListener(ActivityAddresses activity, boolean saveAfterFill, String type) {
        this.activity = activity;
        this.saveAfterFill = saveAfterFill;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        // Loading is hidden before parsing, so the overlay is gone whether the fill succeeds or
        // the retry view appears.
        activity.hideLoading();
        try {
            activity.fillFields(response, saveAfterFill);
        } catch (JSONException e) {
            // Only a JSON failure offers the retry here. Other exceptions from fillFields are not
            // caught.
            activity.showRetry(new AddressFetchRetryRunnable(activity, type, saveAfterFill));
        }
    }
}
