/*
 * Handles the registration answer. When "status" reads "true" in any letter case, it stores the
 * returned userId as logged in, saves the e-mail typed in the form, and opens MainActivity.
 * Otherwise it shows the answer's "msg". An unparseable answer, or a missing key, offers a retry.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.widget.Toast;

import ir.hadana.sr.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the new user in and opens the home screen, or shows the site's message.
 */
class RegisterResponseListener implements com.android.volley.Response.Listener<String> {

    final RegisterFragment fragment;

    RegisterResponseListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        LoginActivity activity = fragment.loginActivity();
        activity.hideLoading();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equalsIgnoreCase("true")) {
                activity.session.login(json.getString("userId"));
                // The e-mail comes from the form field, not from the answer.
                activity.session.setUserEmail(fragment.emailEditText.getText().toString());
                Toast.makeText(activity, activity.getString(R.string.successfully_logged), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing the login screen keeps back from returning to it after a successful
                // registration.
                activity.finish();
            } else {
                activity.showMessage(json.getString("msg"));
            }
        } catch (JSONException e) {
            activity.showRetry(new RegisterRetryRunnable(fragment));
        }
    }
}
