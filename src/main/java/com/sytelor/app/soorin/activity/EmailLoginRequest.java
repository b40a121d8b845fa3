/*
 * Builds the e-mail login POST form for Volley, reading the form's fields only when Volley asks
 * for the body, so a retry sends whatever the fields hold at that moment.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user name (or e-mail) and password typed in the form.
 */
class EmailLoginRequest extends com.android.volley.toolbox.StringRequest {

    final LoginActivity activity;

    EmailLoginRequest(LoginActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "emailLogin");
        params.put("username", activity.emailPhoneEditText.getText().toString());
        params.put("password", activity.emailPassEditText.getText().toString());
        // The map is new on every call, so nothing is kept between sends.
        return params;
    }
}
