/*
 * A Volley string request that posts action "downloadProducts" and the session's user id as form
 * parameters. The id is read from the activity's session when Volley calls getParams, not when the
 * request is built.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class DownloadProductsRequest extends com.android.volley.toolbox.StringRequest {

    final ActivityDownloads activity;

    DownloadProductsRequest(ActivityDownloads activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "downloadProducts");
        params.put("userId", activity.session.getUid());
        return params;
    }
}
