/*
 * Builds the setProfileDetails form from the session user id and the four ProfileActivity text
 * fields. The fields are read when Volley asks for the body, so the values sent are those present
 * at send time, and empty fields go out as empty strings.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class ProfileDetailsRequest extends com.android.volley.toolbox.StringRequest {

    final ProfileActivity activity;

    ProfileDetailsRequest(ProfileActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("action","setProfileDetails");
        params.put("userId",activity.session.getUid());

        params.put("name",activity.nameEditText.getText().toString());
        params.put("family",activity.familyEditText.getText().toString());
        params.put("email",activity.emailEditText.getText().toString());
        params.put("display_name",activity.displayNameEditText.getText().toString());

        return params;
    }
}
