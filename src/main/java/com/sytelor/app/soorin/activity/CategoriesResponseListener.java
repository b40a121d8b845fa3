/*
 * Handles the category answer: it hides the loading overlay, parses the body as a JSON array, and
 * passes that array to the activity to parse and then to keep.
 */
package com.sytelor.app.soorin.activity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the top-level categories and shows them; an unreadable answer offers the retry.
 */
class CategoriesResponseListener implements com.android.volley.Response.Listener<String> {

    final ActivityShopCategories activity;

    CategoriesResponseListener(ActivityShopCategories activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONArray data = new JSONArray(response);
            // Both calls get the same array; a JSONException from parsing the body or from either
            // step prints the error and offers the retry.
            activity.parseCategories(data);
            activity.setCategoriesJson(data);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showRetry(new CategoriesRetryRunnable(activity));
        }
    }
}
