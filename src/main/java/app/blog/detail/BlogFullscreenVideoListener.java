package app.blog.detail;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.sytelor.app.soorin.activity.FullScreenVideoExoplayer;

/**
 * A blog video's full-screen button: pauses the inline player and opens the video full screen at
 * its position; the result comes back under request code 12.
 */
class BlogFullscreenVideoListener implements View.OnClickListener {
    final BlogSingleFragment fragment;
    final ExoPlayer player;
    final String url;

    BlogFullscreenVideoListener(BlogSingleFragment fragment, ExoPlayer player, String url) {
        this.fragment = fragment;
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Read before pausing: after setPlayWhenReady(false) this is always false. Buffering
        // counts as not playing.
        boolean isPlaying = player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
        player.setPlayWhenReady(false);
        fragment.player = player;
        Intent intent = new Intent(fragment.getActivity(), FullScreenVideoExoplayer.class);
        intent.putExtra("url", url);
        // Read after the pause, where the inline player stopped.
        intent.putExtra("seek", player.getCurrentPosition());
        intent.putExtra("isPlaying", isPlaying);
        // Request code 12 must match the fragment's result handling.
        fragment.startActivityForResult(intent, 12);
    }
}
