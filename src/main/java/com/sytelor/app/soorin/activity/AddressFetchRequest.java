/*
 * Volley form request for the address fetch: it builds the parameters for the server, and the
 * listeners passed to the constructor receive the answer or the error.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the logged-in user's billing or shipping address.
 */
class AddressFetchRequest extends com.android.volley.toolbox.StringRequest {

    final ActivityAddresses activity;
    final String type;

    AddressFetchRequest(ActivityAddresses activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String type) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getAddress");
        // The user id is read from the activity's session each time the parameters are built, not
        // when the request is created.
        params.put("userId", activity.session.getUid());
        params.put("type", type);
        return params;
    }
}
