package com.sytelor.app.soorin.utils;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Shows the buffering spinner while the player waits for data and hides it when playback resumes.
 */
class InfoListener implements MediaPlayer.OnInfoListener {
    final AudioRowPlayer owner;

    InfoListener(AudioRowPlayer audioRowPlayer) {
        this.owner = audioRowPlayer;
    }

    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // Hidden with INVISIBLE, not GONE, so the spinner keeps its space in the layout.
            this.owner.bufferingBar.setVisibility(View.VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            this.owner.bufferingBar.setVisibility(View.INVISIBLE);
        }

        // False lets other info handling go ahead.
        return false;
    }
}
