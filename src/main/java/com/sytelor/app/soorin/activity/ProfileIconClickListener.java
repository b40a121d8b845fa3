package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

/**
 * The toolbar's profile icon: the profile when logged in, else the login screen.
 */
class ProfileIconClickListener implements View.OnClickListener {

    final BaseActivity activity;

    ProfileIconClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Checked on each tap, so logging in or out changes the target without a new listener.
        activity.startActivity(new Intent(activity, activity.session.isLoggedIn() ? ProfileActivity.class : LoginActivity.class));
    }
}
