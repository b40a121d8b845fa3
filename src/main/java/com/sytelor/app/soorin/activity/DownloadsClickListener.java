package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the user's downloads.
 */
class DownloadsClickListener implements View.OnClickListener {

    final ProfileActivity activity;

    DownloadsClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityDownloads.class));
    }
}
