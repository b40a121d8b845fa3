package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a password reset of the user name or e-mail typed in the login form.
 */
class PasswordResetRequest extends com.android.volley.toolbox.StringRequest {

    final LoginActivity activity;

    PasswordResetRequest(LoginActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Read when Volley builds the body; uses the same field as the e-mail login, so the reset
        // names what is typed there.
        Map<String, String> params = new HashMap<>();
        params.put("action", "lostPassword");
        params.put("username", activity.emailPhoneEditText.getText().toString());
        return params;
    }
}
