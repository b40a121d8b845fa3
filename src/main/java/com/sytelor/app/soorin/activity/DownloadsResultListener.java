/*
 * Handles the downloads answer: it hides the loading overlay, parses the body as a JSON array,
 * then gives the recycler a linear layout and an adapter over that array.
 */
package com.sytelor.app.soorin.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the user's files; an unreadable answer offers the retry.
 */
class DownloadsResultListener implements com.android.volley.Response.Listener<String> {

    final ActivityDownloads activity;

    DownloadsResultListener(ActivityDownloads activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONArray files = new JSONArray(response);
            activity.downloadsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            activity.downloadsRecycler.setAdapter(new DownloadsAdapter(files));
        } catch (JSONException e) {
            // The retry reaches the activity through this listener and calls fetchDownloads again.
            activity.showRetry(new DownloadsResultRetryRunnable(this));
        }
    }
}
