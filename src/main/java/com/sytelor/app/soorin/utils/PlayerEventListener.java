package com.sytelor.app.soorin.utils;

import com.google.android.exoplayer2.N;
import com.google.android.exoplayer2.P;
import com.google.android.exoplayer2.Q;
import com.google.android.exoplayer2.ca;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.w;

/**
 * Listener for the player built by PlayerFactory; every event but the error is passed on to the
 * default handlers on Q.
 */
class PlayerEventListener implements P.b_2 {

    final PlayerFactory owner;

    PlayerEventListener(PlayerFactory playerFactory) {
        owner = playerFactory;
    }

    public void a(int value) {
        Q.a(this, value);
    }

    public void b(boolean flag) {
        Q.b(this, flag);
    }

    public void a(boolean flag) {
        Q.a(this, flag);
    }

    public void h() {
        Q.a(this);
    }

    public void a(boolean flag, int value) {
        Q.a(this, flag, value);
    }

    public void c(int value) {
        Q.b(this, value);
    }

    public void a(N parameters) {
        Q.a(this, parameters);
    }

    /**
     * Errors are only printed; playback is not retried.
     */
    public void a(w exoPlaybackException) {

        exoPlaybackException.printStackTrace();
    }

    public void a(ca timeline, Object manifest, int reason) {
        Q.a(this, timeline, manifest, reason);
    }

    public void a(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.m selections) {
        Q.a(this, trackGroups, selections);
    }
}
