/*
 * Builds the registration POST body from the fragment's live fields: the action "register" plus
 * the user name, e-mail and password exactly as typed, untrimmed.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a user with the user name, e-mail and password of the register form.
 */
class RegisterRequest extends com.android.volley.toolbox.StringRequest {

    final RegisterFragment fragment;

    RegisterRequest(RegisterFragment fragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls this while encoding the body, so the values come from the fields at send
        // time and the fragment's views must still exist then.
        Map<String, String> params = new HashMap<>();
        params.put("action", "register");
        params.put("username", fragment.usernameEditText.getText().toString());
        params.put("email", fragment.emailEditText.getText().toString());
        params.put("password", fragment.passwordEditText.getText().toString());
        return params;
    }
}
