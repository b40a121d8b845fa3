/*
 * Seeks the row's player when the user drags its seek bar, and ignores progress that code sets.
 */
package com.sytelor.app.soorin.utils;

import android.media.MediaPlayer;
import android.widget.SeekBar;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    final AudioRowPlayer owner;

    SeekBarChangeListener(AudioRowPlayer audioPlayer) {
        this.owner = audioPlayer;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser keeps the position updates from ProgressUpdater from seeking back into the
        // player.
        if (fromUser) {
            MediaPlayer mediaPlayer = this.owner.mediaPlayer;
            if (mediaPlayer != null) {
                seekBar.setMax(mediaPlayer.getDuration());
                // Progress is in milliseconds, the same unit as the duration used as the maximum.
                this.owner.mediaPlayer.seekTo(progress);
            }
        }

    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
