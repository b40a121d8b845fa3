package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the logged-in user's orders.
 */
class LastOrdersRequest extends com.android.volley.toolbox.StringRequest {

    final ActivityLastOrders activity;

    LastOrdersRequest(ActivityLastOrders activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Read when Volley builds the body, so the user id is the session's at send time.
        Map<String, String> params = new HashMap<>();
        params.put("action", "getLastOrders");
        params.put("userId", activity.session.getUid());
        return params;
    }
}
