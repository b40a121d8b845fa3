/*
 * Retry action that calls loadProfile again on the activity held by the load response listener.
 */
package com.sytelor.app.soorin.activity;

class ProfileLoadRetryRunnable implements Runnable {

    final ProfileLoadResponseListener loadListener;

    ProfileLoadRetryRunnable(ProfileLoadResponseListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void run() {
        loadListener.activity.loadProfile();
    }

}
