package app.blog.detail;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * A fragment showing one player; a click on it (ToggleClickListener) plays or pauses the player
 * once its media is ready.
 */
public class MediaFragment extends Fragment {
    ExoPlayer player;

    boolean shouldToggle() {
        // playback state 3: ready
        return player != null && player.getPlaybackState() == 3;
    }

    void toggle() {
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }
}
