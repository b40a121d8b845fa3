/*
 * Retry action used when the save reply cannot be parsed; it reruns saveProfile with the current
 * form contents.
 */
package com.sytelor.app.soorin.activity;

class ProfileSaveFailRunnable implements Runnable {

    final ProfileSaveResponseListener saveListener;

    ProfileSaveFailRunnable(ProfileSaveResponseListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void run() {
        saveListener.activity.saveProfile();
    }

}
