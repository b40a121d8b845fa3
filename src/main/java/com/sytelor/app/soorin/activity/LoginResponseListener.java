/*
 * Handles the SMS code reply. When status reads true in any letter case, it opens VerifySms with
 * the number under phone. Any other status shows msg. A body that is not JSON, or that lacks
 * status or msg, offers LoginRetryRunnable.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Once the code is sent, opens the code form for the number; otherwise shows the site's message.
 */
class LoginResponseListener implements com.android.volley.Response.Listener<String> {

    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equalsIgnoreCase("true")) {
                Intent intent = new Intent(activity, VerifySms.class);
                // The number is read from the field again at reply time, so an edit made while
                // waiting changes what VerifySms gets.
                intent.putExtra("phone", activity.mobileNumberEditText.getText().toString());
                // The login screen is not finished here and stays beneath VerifySms.
                activity.startActivity(intent);
            } else {
                activity.showMessage(json.getString("msg"));
            }
        } catch (JSONException e) {
            activity.showRetry(new LoginRetryRunnable(activity));
        }
    }
}
