/*
 * Reuses OpenScreenClickListener with the downloads screen as its fixed target.
 */
package com.sytelor.app.soorin.activity;

/**
 * Opens the user's downloads.
 */
class DownloadsClickListener extends OpenScreenClickListener {

    DownloadsClickListener(ProfileActivity activity) {
        super(activity, ActivityDownloads.class);
    }
}
