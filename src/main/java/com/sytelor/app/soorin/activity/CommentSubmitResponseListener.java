/*
 * Handles the server reply to a comment submission by hiding loading and parsing the JSON. It then
 * either toasts success and closes the activity or offers a retry that resends the same comment.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import ir.hadana.sr.android.R;

import org.json.JSONObject;

class CommentSubmitResponseListener implements com.android.volley.Response.Listener<String> {

    final CommentsActivity activity;
    final String comment;
    final int rating;

    CommentSubmitResponseListener(CommentsActivity activity, String comment, int rating) {
        this.activity = activity;
        this.comment = comment;
        this.rating = rating;
    }

    @Override
    public void onResponse(String response) {

        activity.hideLoading();

        try {

            JSONObject jsonObject = new JSONObject(response);

            String status = jsonObject.get("status").toString();

            // Only a status of false, in any case, counts as failure, so any other value such as 1
            // is taken as success. Unparseable JSON or a missing status key lands in the catch and
            // offers the same retry.
            if (status.equalsIgnoreCase("false")) {
                activity.showRetry(new CommentRetryRunnable(this));
            } else {

                Toast.makeText(activity,activity.getString(R.string.submit_successful),Toast.LENGTH_SHORT).show();
                activity.finish();
            }

        } catch (Exception e) {
            activity.showRetry(new CommentRetryRunnable(this));
        }

    }
}
