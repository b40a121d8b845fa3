/*
 * Builds the insertComment form for CommentsActivity. The post id and the session's user id and
 * number are read from the activity when Volley builds the body, while the comment text and rating
 * are fixed per request.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class CommentInsertRequest extends com.android.volley.toolbox.StringRequest {

    final CommentsActivity activity;
    final String comment;
    final int rating;
    CommentInsertRequest(CommentsActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String comment, int rating) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.comment = comment;
        this.rating = rating;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "insertComment");
        params.put("postId",activity.postId);
        params.put("userId", activity.session.getUid());
        params.put("userNumber", activity.session.getUserNumber());
        params.put("comment", comment);

        // The rating is sent only for WooCommerce posts; otherwise the star value passed in is
        // dropped.
        if (activity.isWoo){
            params.put("rating", "" + rating);
        }

        return params;
    }
}
