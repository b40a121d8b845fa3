/*
 * Handles the e-mail login reply. It hides the loading view first and parses the body as JSON. A
 * status of true, in any letter case, stores the user id and e-mail in the session, shows a toast
 * and opens MainActivity. Any other status shows the site's msg text. A body that is not JSON, or
 * that lacks a key read here, offers the same login again.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.widget.Toast;

import ir.hadana.sr.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the user in and opens the home screen, or shows the site's message.
 */
class EmailLoginResponseListener implements com.android.volley.Response.Listener<String> {

    final LoginActivity activity;

    EmailLoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equalsIgnoreCase("true")) {
                activity.session.login(json.getString("userId"));
                // If email is missing, login has already run with the user id by the time the
                // retry is offered.
                activity.session.setUserEmail(json.getString("email"));
                Toast.makeText(activity, activity.getString(R.string.successfully_logged), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing takes the login screen off the back stack, so going back from home
                // does not return to it.
                activity.finish();
            } else {
                activity.showMessage(json.getString("msg"));
            }
        } catch (JSONException e) {
            activity.showRetry(new EmailLoginRetryRunnable(activity));
        }
    }
}
