package com.sytelor.app.soorin.activity;

/**
 * On any network error the categories screen offers a retry of the same fetch.
 */
class CategoriesErrorListener implements com.android.volley.Response.ErrorListener {

    final ActivityShopCategories activity;

    CategoriesErrorListener(ActivityShopCategories activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The error is ignored. Any failure, network or server, offers the same fetch again.
        activity.showRetry(new CategoriesRetryRunnable(activity));
    }
}
