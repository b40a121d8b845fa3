/*
 * When the track ends, rewinds the player to the start without stopping it, so it stays prepared.
 * It then resets the row's seek bar through the PreparedListener's owner.
 */
package com.sytelor.app.soorin.utils;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final PreparedListener owner;
    final MediaPlayer player;

    CompletionListener(PreparedListener owner, MediaPlayer mediaPlayer) {
        this.owner = owner;
        this.player = mediaPlayer;
    }

    public void onCompletion(MediaPlayer player) {
        this.player.pause();
        this.player.seekTo(0);
        owner.owner.updateSeekBar(0);
    }
}
