package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the form's current field values, read at send time, so a retry sends whatever is typed
 * now.
 */
class ProfileDetailsRequest extends b.c.a.a.m {

    final ProfileActivity activity;

    ProfileDetailsRequest(ProfileActivity activity, int method, String url, b.c.a.r.b_2<String> listener, b.c.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<>();

        params.put("action","setProfileDetails");
        params.put("userId",activity.session.getUserId());

        params.put("name",activity.nameEditText.getText().toString());
        params.put("family",activity.familyEditText.getText().toString());
        params.put("email",activity.emailEditText.getText().toString());
        params.put("display_name",activity.displayNameEditText.getText().toString());

        return params;
    }
}
