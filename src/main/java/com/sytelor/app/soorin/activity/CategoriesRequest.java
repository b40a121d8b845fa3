package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the shop's category tree for the screen's post type and taxonomy.
 */
class CategoriesRequest extends com.android.volley.toolbox.StringRequest {

    final ActivityShopCategories activity;

    CategoriesRequest(ActivityShopCategories activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getCategories");
        params.put("post_type", activity.productPostType);
        params.put("taxonomy", activity.categoryTaxonomy);
        return params;
    }
}
