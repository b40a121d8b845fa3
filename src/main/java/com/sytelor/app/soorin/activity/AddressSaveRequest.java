/*
 * Volley form request for an address save: it sends the fixed action and the user id, plus every
 * key of the given JSON object as its own parameter.
 */
package com.sytelor.app.soorin.activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends the address form's values, each as its own field, for the logged-in user.
 */
class AddressSaveRequest extends com.android.volley.toolbox.StringRequest {

    final ActivityAddresses activity;
    final JSONObject values;

    AddressSaveRequest(ActivityAddresses activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, JSONObject values) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.values = values;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "setAddress");
        params.put("userId", activity.session.getUid());
        // The form values are copied after the action and user id, so a key named "action" or
        // "userId" in the values replaces them; a value that is not a string is sent as its text
        // form.
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, values.optString(key));
        }
        return params;
    }
}
