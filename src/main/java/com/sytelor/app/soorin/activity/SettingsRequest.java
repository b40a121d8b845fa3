/*
 * Builds the settings request body, which carries only the action "getAppSettings". The method,
 * URL and both listeners come from the caller.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the app's settings, the home screen's sections among them.
 */
class SettingsRequest extends com.android.volley.toolbox.StringRequest {

    SettingsRequest(int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getAppSettings");
        return params;
    }
}
