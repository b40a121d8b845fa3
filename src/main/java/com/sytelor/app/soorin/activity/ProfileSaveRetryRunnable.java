/*
 * Retry action used when the server answers with a non-true status; it reruns saveProfile.
 */
package com.sytelor.app.soorin.activity;

class ProfileSaveRetryRunnable implements Runnable {

    final ProfileSaveResponseListener saveListener;

    ProfileSaveRetryRunnable(ProfileSaveResponseListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void run() {
        saveListener.activity.saveProfile();
    }

}
