package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the profile save.
 */
class ProfileSaveErrorListener implements b.c.a.r.a_2 {

    final ProfileActivity activity;

    ProfileSaveErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.a.w error) {
        activity.showRetry(new ProfileSaveErrorRunnable(this));
    }

}
