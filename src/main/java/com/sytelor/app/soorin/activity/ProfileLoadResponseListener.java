/*
 * Handles a successful profile load. It hides the loading view, copies four string fields of the
 * JSON answer into the profile form, and offers a retry built from this listener when the answer
 * cannot be parsed.
 */
package com.sytelor.app.soorin.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the profile form with what the site holds; an unreadable answer offers the retry.
 */
class ProfileLoadResponseListener implements com.android.volley.Response.Listener<String> {

    final ProfileActivity activity;

    ProfileLoadResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            // getString throws when a key is missing. So if, say, "email" is absent, the name and
            // family fields are already filled before the retry is shown.
            JSONObject json = new JSONObject(response);
            activity.nameEditText.setText(json.getString("name"));
            activity.familyEditText.setText(json.getString("family"));
            activity.emailEditText.setText(json.getString("email"));
            activity.displayNameEditText.setText(json.getString("display_name"));
        } catch (JSONException e) {
            activity.showRetry(new ProfileLoadRetryRunnable(this));
        }
    }
}
