/*
 * A Volley request for the SMS login code. Volley reads the mobile number from the form when it
 * builds the body, so a retry sends the number as it stands then.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the site to send a login code to the mobile number in the form.
 */
class LoginRequest extends com.android.volley.toolbox.StringRequest {

    final LoginActivity activity;
    /**
     * Fixed at construction and sent with every build of the body.
     */
    final boolean isSMS;

    LoginRequest(LoginActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, boolean isSMS) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.isSMS = isSMS;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "smsLogin");
        params.put("mobile", activity.mobileNumberEditText.getText().toString());
        // Sent as the text true or false.
        params.put("isSMS", String.valueOf(isSMS));
        return params;
    }
}
