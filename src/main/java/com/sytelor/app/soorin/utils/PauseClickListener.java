/*
 * Click handler for the row's pause button, which pauses the owning AudioRowPlayer only while it
 * is playing.
 */
package com.sytelor.app.soorin.utils;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
    final AudioRowPlayer owner;

    PauseClickListener(AudioRowPlayer audioRowPlayer) {
        owner = audioRowPlayer;
    }

    public void onClick(View view) {
        owner.pause();
    }
}
