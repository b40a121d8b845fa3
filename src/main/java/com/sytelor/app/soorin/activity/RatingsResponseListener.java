/*
 * Handles the comments answer. After hiding the loading view it reads the "comments" array and
 * switches between the empty-text view and the list, binding a CommentListAdapter over the raw
 * array. A parse failure logs the trace and offers the retry that calls loadRatings.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the post's comments, or shows that there are none yet; an unreadable answer offers the
 * retry.
 */
class RatingsResponseListener implements com.android.volley.Response.Listener<String> {

    final CommentsActivity activity;

    RatingsResponseListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONArray comments = new JSONObject(response).getJSONArray("comments");
            // An empty array shows the no-comments text and hides the list, so a reload that comes
            // back empty also hides a list shown earlier.
            if (comments.length() == 0) {
                activity.noCommentsText.setVisibility(View.VISIBLE);
                activity.commentsRecycler.setVisibility(View.GONE);
            } else {
                activity.noCommentsText.setVisibility(View.GONE);
                activity.commentsRecycler.setVisibility(View.VISIBLE);
                // The layout manager and adapter are set anew on every answer, so a reload
                // replaces the previous adapter.
                activity.commentsRecycler.setLayoutManager(new LinearLayoutManager(activity));
                activity.commentsRecycler.setAdapter(new CommentListAdapter(activity, comments));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showRetry(new RatingsRetryRunnable(activity));
        }
    }
}
