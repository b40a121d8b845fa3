/*
 * Runnable that every 500 ms copies the player's duration and position into the seek bar, and
 * reposts itself through its handler only while the player is playing.
 */
package com.sytelor.app.soorin.utils;

import android.os.Handler;
import android.widget.SeekBar;

class ProgressUpdater implements Runnable {
    final AudioRowPlayer owner;
    final SeekBar seekBar;
    final Handler handler;

    ProgressUpdater(AudioRowPlayer owner, SeekBar seekBar, Handler handler) {
        this.owner = owner;
        this.seekBar = seekBar;
        this.handler = handler;
    }

    public void run() {
        try {
            if (owner.mediaPlayer != null && owner.mediaPlayer.isPlaying()) {
                seekBar.setMax(owner.mediaPlayer.getDuration());
                seekBar.setProgress(owner.mediaPlayer.getCurrentPosition());
                // After a pause or the end of the track the chain stops, and the next
                // startProgressUpdates begins a new one.
                this.handler.postDelayed(this, 500L);
            }
        } catch (Exception e) {

        }
    }
}
