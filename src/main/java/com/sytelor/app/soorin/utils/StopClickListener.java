package com.sytelor.app.soorin.utils;

import android.view.View;

/**
 * Forwards a tap on the stop icon to its row player.
 */
class StopClickListener implements View.OnClickListener {
    final AudioRowPlayer owner;

    StopClickListener(AudioRowPlayer audioRowPlayer) {
        owner = audioRowPlayer;
    }

    public void onClick(View view) {
        owner.stop();
    }
}
