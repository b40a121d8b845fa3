/*
 * Builds the body of the item request: the action "getSinglePost" and the screen's postId. The
 * same action is sent for products and posts, since isWoo is not part of the body.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the screen's post or product by its id.
 */
class SingleItemRequest extends com.android.volley.toolbox.StringRequest {

    final SingleActivity activity;

    SingleItemRequest(SingleActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getSinglePost");
        params.put("postId", activity.postId);
        return params;
    }
}
