/*
 * On any Volley error while saving, shows the retry view, whose action ProfileSaveErrorRunnable
 * calls saveProfile again.
 */
package com.sytelor.app.soorin.activity;

class ProfileSaveErrorListener implements com.android.volley.Response.ErrorListener {

    final ProfileActivity activity;

    ProfileSaveErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new ProfileSaveErrorRunnable(this));
    }

}
