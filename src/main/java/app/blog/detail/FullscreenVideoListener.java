/*
 * Opens a product video in the fullscreen player. It pauses the inline player, records its
 * position and whether it was actually playing, and stores the player on the fragment's player
 * field. It then starts the fullscreen activity with request code 12, passing the URL, position
 * and play state as extras.
 */
package app.blog.detail;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.sytelor.app.soorin.activity.FullScreenVideoExoplayer;

class FullscreenVideoListener implements View.OnClickListener {
    final ProductSingleFragment fragment;
    final ExoPlayer player;
    final String url;

    FullscreenVideoListener(ProductSingleFragment productSingleFragment, ExoPlayer exoPlayer, String videoUrl) {
        this.fragment = productSingleFragment;
        this.player = exoPlayer;
        this.url = videoUrl;
    }

    @Override
    public void onClick(View view) {
        boolean isPlay = false;
        // A video counts as playing only when it is set to play and in STATE_READY; a paused or
        // buffering player sends false.
        if (player.getPlayWhenReady() && (player.getPlaybackState() == Player.STATE_READY)) {
            // Playing video
            isPlay = true;
        }

        // The inline player is paused before its position is read, so the fullscreen player starts
        // where the inline one stopped.
        player.setPlayWhenReady(false);
        long currentPosition = player.getCurrentPosition();
        fragment.player = player;
        Intent intent = new Intent(fragment.getActivity(), FullScreenVideoExoplayer.class);
        // Concatenating with "" turns a null URL into the string "null" instead of a null extra.
        intent.putExtra("url", "" + url);
        intent.putExtra("seek", currentPosition);
        intent.putExtra("isPlaying", isPlay);
        fragment.startActivityForResult(intent, 12);
    }
}
