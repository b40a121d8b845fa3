/*
 * On any Volley error for the categories request, offers a retry of handleClick, which sends the
 * request again while categoriesJson is still null.
 */
package com.sytelor.app.soorin.activity;

/**
 * A failed categories fetch offers its retry.
 */
class ListingCategoriesErrorListener implements com.android.volley.Response.ErrorListener {

    final ListingActivity activity;

    ListingCategoriesErrorListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new ListingCategoriesRetryRunnable(activity));
    }
}
