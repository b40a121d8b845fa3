/*
 * ExoPlayer event listener that PlayerFactory attaches to each player it builds. The overridden
 * callbacks only call the interface's default methods, so they add no behaviour of their own. The
 * owner field is set but never read.
 */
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

    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    /**
     * playbackState is one of Player's STATE_ constants (idle, buffering, ready, ended), and
     * playWhenReady starts false as PlayerFactory sets it.
     */
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.EventListener.super.onPlaybackParametersChanged(parameters);
    }

    /**
     * Errors are only printed, and the player is neither released nor prepared again here.
     */
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {

        exoPlaybackException.printStackTrace();
    }

    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    /**
     * Called after track selection, with selections made by the DefaultTrackSelector that
     * PlayerFactory installs.
     */
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray selections) {
        Player.EventListener.super.onTracksChanged(trackGroups, selections);
    }
}
