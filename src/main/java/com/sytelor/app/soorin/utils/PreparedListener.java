/*
 * Runs once preparation finishes. It marks the owner prepared so later plays skip preparation,
 * installs the rewind-on-completion listener, starts playback and begins the progress updates.
 */
package com.sytelor.app.soorin.utils;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioRowPlayer owner;

    PreparedListener(AudioRowPlayer audioRowPlayer) {
        owner = audioRowPlayer;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        owner.prepared = true;
        mediaPlayer.setOnCompletionListener(new CompletionListener(this, mediaPlayer));
        mediaPlayer.start();
        owner.startProgressUpdates();
    }
}
