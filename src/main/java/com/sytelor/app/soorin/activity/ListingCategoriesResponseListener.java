/*
 * Parses the categories reply as a JSON array, keeps it on the listing screen and calls
 * handleClick again, which now finds the array and shows the chooser.
 */
package com.sytelor.app.soorin.activity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the categories and opens the chooser; an unreadable answer offers the retry.
 */
class ListingCategoriesResponseListener implements com.android.volley.Response.Listener<String> {

    final ListingActivity activity;

    ListingCategoriesResponseListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            // If parsing throws, the field keeps its old value, so the retry fetches again.
            activity.categoriesJson = new JSONArray(response);
            activity.handleClick();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showRetry(new ListingCategoriesRetryRunnable(activity));
        }
    }
}
