/*
 * Retry action for network failures that reruns saveProfile, which rereads the form fields.
 */
package com.sytelor.app.soorin.activity;

class ProfileSaveErrorRunnable implements Runnable {

    final ProfileSaveErrorListener errorListener;

    ProfileSaveErrorRunnable(ProfileSaveErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void run() {
        errorListener.activity.saveProfile();
    }

}
