package com.sytelor.app.soorin.utils;

import android.media.MediaPlayer;

/**
 * Shows the buffering spinner while the player waits for data and hides it when playback resumes.
 */
class InfoListener implements MediaPlayer.OnInfoListener {
    final AudioRowPlayer owner;

    InfoListener(AudioRowPlayer audioRowPlayer) {
        this.owner = audioRowPlayer;
    }

    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == 701) {
            // 0 is VISIBLE and 4 is INVISIBLE, so the spinner keeps its space in the layout.
            this.owner.bufferingBar.setVisibility(0);
        } else if (what == 702) {
            this.owner.bufferingBar.setVisibility(4);
        }

        // False lets other info handling go ahead.
        return false;
    }
}
