/*
 * Click handler for the row's play button, which passes each tap to AudioRowPlayer.play, where the
 * player is prepared first or restarted.
 */
package com.sytelor.app.soorin.utils;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final AudioRowPlayer owner;

    PlayClickListener(AudioRowPlayer audioRowPlayer) {
        owner = audioRowPlayer;
    }

    public void onClick(View view) {
        owner.play();
    }
}
