/*
 * Handles the server's answer to an address save: it hides the loading overlay first, then the
 * JSON status picks between a success toast and a retry offer.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import ir.hadana.sr.android.R;

import org.json.JSONObject;

/**
 * Confirms the saved address; any other answer offers the retry of the save.
 */
class AddressSaveListener implements com.android.volley.Response.Listener<String> {

    final ActivityAddresses activity;

    AddressSaveListener(ActivityAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            // Only a status of "true", in any letter case, counts as success; any other status, a
            // missing status or a body that is not JSON leads to the retry.
            if (new JSONObject(response).getString("status").equalsIgnoreCase("true")) {
                Toast.makeText(activity, R.string.your_data_saved_successfully, Toast.LENGTH_SHORT).show();
            } else {
                activity.showRetry(new AddressSaveRetryRunnable(activity));
            }
        } catch (Exception e) {
            activity.showRetry(new AddressSaveRetryRunnable(activity));
        }
    }
}
