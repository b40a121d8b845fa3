/*
 * Volley form request for a category tree: it sends a fixed action with the post type and
 * taxonomy. The first constructor takes those two values from the shop categories screen and
 * passes them to the second.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the category tree of a post type and taxonomy: the shop categories screen's, or the
 * listing's.
 */
class CategoriesRequest extends com.android.volley.toolbox.StringRequest {

    final String postType;
    final String taxonomy;

    CategoriesRequest(ActivityShopCategories activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        // The post type and taxonomy are read from the activity once, here, so changing them on
        // the activity later does not affect this request.
        this(activity.productPostType, activity.categoryTaxonomy, method, url, listener, errorListener);
    }

    CategoriesRequest(String postType, String taxonomy, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.postType = postType;
        this.taxonomy = taxonomy;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getCategories");
        params.put("post_type", postType);
        params.put("taxonomy", taxonomy);
        return params;
    }
}
