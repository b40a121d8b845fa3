/*
 * Builds a Volley string request that posts an SMS check: getParams sends the form fields
 * action=verifySms, phone and code, using the two values fixed at construction, and the caller's
 * two listeners receive the reply or the error.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the SMS code with the phone number it was sent to.
 */
class VerifySmsRequest extends com.android.volley.toolbox.StringRequest {

    final String phone;
    final String code;

    VerifySmsRequest(int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String phone, String code) {
        super(method, url, listener, errorListener);
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "verifySms");
        params.put("phone", phone);
        params.put("code", code);
        return params;
    }
}
