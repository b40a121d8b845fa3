/*
 * Builds an ExoPlayer from the caller's extras and shows it in a PlayerView that fills the
 * container layout. The fullscreen switch and the back key both go to returnToCaller. That method
 * sends back the current position and the play-when-ready flag as a RESULT_OK result, then
 * finishes. onDestroy releases the player.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sytelor.app.soorin.utils.PlayerFactory;

import ir.hadana.sr.android.R;

/**
 * Plays the "url" video on the whole screen from the "seek" position, playing or paused as
 * "isPlaying" says; leaving hands the position and play state back to the caller under the same
 * names.
 */
public class FullScreenVideoExoplayer extends BaseActivity {

    ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBareContentLayout(R.layout.video_player_container);

        Bundle extras = getIntent().getExtras();
        // The screen needs extras: with none, getExtras gives null and this line throws.
        player = new PlayerFactory().createPlayer(this, extras.getString("url"));
        player.seekTo(extras.getLong("seek"));
        // A missing seek or isPlaying extra reads as 0 or false, so playback then starts paused at
        // the beginning.
        player.setPlayWhenReady(extras.getBoolean("isPlaying"));

        PlayerView playerView = new PlayerView(this);
        playerView.setPlayer(player);
        LinearLayout container = findViewById(R.id.videoPlayerContainerLL);
        container.addView(playerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        findViewById(R.id.switch_fullscreen).setOnClickListener(new ExitFullscreenClickListener(this));
    }

    @Override
    public void onBackPressed() {
        returnToCaller();
    }

    void returnToCaller() {
        Intent result = new Intent();
        // The flag sent back is play-when-ready, not whether frames are moving, so a video that is
        // buffering still counts as playing.
        result.putExtra("seek", player.getCurrentPosition());
        result.putExtra("isPlaying", player.getPlayWhenReady());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The player is released however the screen ends, whether by the switch, the back key or
        // the system.
        player.release();
        super.onDestroy();
    }
}
