package com.sytelor.app.soorin.activity;

/**
 * Retries loading the profile after a network error.
 */
class ProfileLoadErrorRunnable implements Runnable {

    final ProfileLoadErrorListener errorListener;

    ProfileLoadErrorRunnable(ProfileLoadErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void run() {
        // Reaches the screen through the listener that reported the error, then loads the profile
        // again.
        errorListener.activity.loadProfile();
    }
}
