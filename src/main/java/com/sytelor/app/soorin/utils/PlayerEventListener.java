package com.sytelor.app.soorin.utils;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Listener for the player built by PlayerFactory; every event but the error is passed on to the
 * default handlers of Player.EventListener.
 */
class PlayerEventListener implements Player.EventListener {

    final PlayerFactory owner;

    PlayerEventListener(PlayerFactory playerFactory) {
        owner = playerFactory;
    }

    public void onRepeatModeChanged(int value) {
        Player.EventListener.super.onRepeatModeChanged(value);
    }

    public void onShuffleModeEnabledChanged(boolean flag) {
        Player.EventListener.super.onShuffleModeEnabledChanged(flag);
    }

    public void onLoadingChanged(boolean flag) {
        Player.EventListener.super.onLoadingChanged(flag);
    }

    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    public void onPlayerStateChanged(boolean flag, int value) {
        Player.EventListener.super.onPlayerStateChanged(flag, value);
    }

    public void onPositionDiscontinuity(int value) {
        Player.EventListener.super.onPositionDiscontinuity(value);
    }

    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.EventListener.super.onPlaybackParametersChanged(parameters);
    }

    /**
     * Errors are only printed; playback is not retried.
     */
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {

        exoPlaybackException.printStackTrace();
    }

    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray selections) {
        Player.EventListener.super.onTracksChanged(trackGroups, selections);
    }
}
