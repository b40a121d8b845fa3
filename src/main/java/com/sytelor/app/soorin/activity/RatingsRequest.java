/*
 * Builds the body of the comments request: the action "getComments" and the screen's postId.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the comments of the activity's post, each with its rating for shop items.
 */
class RatingsRequest extends com.android.volley.toolbox.StringRequest {

    final CommentsActivity activity;

    RatingsRequest(CommentsActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getComments");
        params.put("postId", activity.postId);
        return params;
    }
}
