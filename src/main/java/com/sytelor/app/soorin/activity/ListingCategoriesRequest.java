package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the category tree of the listing's post type and taxonomy.
 */
class ListingCategoriesRequest extends com.android.volley.toolbox.StringRequest {

    final ListingActivity activity;

    ListingCategoriesRequest(ListingActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getCategories");
        params.put("post_type", activity.postType);
        params.put("taxonomy", activity.taxonomy);
        return params;
    }
}
