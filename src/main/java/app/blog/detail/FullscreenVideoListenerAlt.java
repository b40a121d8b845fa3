/*
 * Pauses a product's inline video and opens it fullscreen, sending the URL, the current position
 * and whether it was playing. It assigns this player to the fragment's player field and uses
 * request code 12, with the same steps and extras as FullscreenVideoListener.
 */
package app.blog.detail;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.sytelor.app.soorin.activity.FullScreenVideoExoplayer;

class FullscreenVideoListenerAlt implements View.OnClickListener {
    final ProductSingleFragment fragment;
    final ExoPlayer player;
    final String url;

    FullscreenVideoListenerAlt(ProductSingleFragment productSingleFragment, ExoPlayer exoPlayer, String videoUrl) {
        this.fragment = productSingleFragment;
        this.player = exoPlayer;
        this.url = videoUrl;
    }

    @Override
    public void onClick(View view) {
        boolean isPlaying;
        // True only when the player is set to play and in STATE_READY, so a buffering or paused
        // player reports false.
        isPlaying = player.getPlayWhenReady() && (player.getPlaybackState() == Player.STATE_READY);

        // Pausing comes before reading the position, so the recorded position matches where the
        // inline video stopped.
        player.setPlayWhenReady(false);
        long timePosition = player.getCurrentPosition();
        fragment.player = player;
        Intent intent = new Intent(fragment.getActivity(), FullScreenVideoExoplayer.class);
        intent.putExtra("url", "" + url);
        intent.putExtra("seek", timePosition);
        intent.putExtra("isPlaying", isPlaying);
        fragment.startActivityForResult(intent, 12);
    }
}
