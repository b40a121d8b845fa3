package com.sytelor.app.soorin.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the site's answer to the reset: where the link went, or why none was sent.
 */
class PasswordResetResponseListener implements com.android.volley.Response.Listener<String> {

    final LoginActivity activity;

    PasswordResetResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            // "msg" is shown whether the reset worked or not, and "status" is not read; an answer
            // without "msg" ends in the retry.
            activity.showMessage(new JSONObject(response).getString("msg"));
        } catch (JSONException e) {
            activity.showRetry(new PasswordResetRetryRunnable(activity));
        }
    }
}
