package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the profile load.
 */
class ProfileLoadErrorListener implements com.android.volley.Response.ErrorListener {

    final ProfileActivity activity;

    ProfileLoadErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Every error kind, timeout or server fault, gets the same retry offer.
        activity.showRetry(new ProfileLoadErrorRunnable(this));
    }
}
