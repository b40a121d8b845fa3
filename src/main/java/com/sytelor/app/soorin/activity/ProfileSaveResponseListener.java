/*
 * Handles the save reply by hiding loading first. On a status of true it stores the email in the
 * session, toasts and reloads the profile; any other outcome shows a retry that reruns
 * saveProfile.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import ir.hadana.sr.android.R;

import org.json.JSONObject;

class ProfileSaveResponseListener implements com.android.volley.Response.Listener<String> {

    final ProfileActivity activity;

    ProfileSaveResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        activity.hideLoading();

        try {

            JSONObject jsonObject = new JSONObject(response);

            String status = jsonObject.get("status").toString();

            // Only true, in any case, counts as success, e.g. TRUE saves while 1 shows
            // ProfileSaveRetryRunnable. Bad JSON or a missing status uses ProfileSaveFailRunnable
            // instead.
            if (status.equalsIgnoreCase("true")) {

                activity.session.setUserEmail(activity.emailEditText.getText().toString());
                Toast.makeText(activity, R.string.your_data_saved_successfully, Toast.LENGTH_SHORT).show();
                activity.loadProfile();

            } else {

                activity.showRetry(new ProfileSaveRetryRunnable(this));

            }

        } catch (Exception e) {
            activity.showRetry(new ProfileSaveFailRunnable(this));
        }

    }

}
