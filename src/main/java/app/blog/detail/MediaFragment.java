package app.blog.detail;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/**
 * A fragment showing one player; a click on it (ToggleClickListener) plays or pauses the player
 * once its media is ready.
 */
public class MediaFragment extends Fragment {
    ExoPlayer player;

    /**
     * False without a player or while idle, buffering or ended.
     */
    boolean shouldToggle() {
        return player != null && player.getPlaybackState() == Player.STATE_READY;
    }

    /**
     * Assumes a player; call only after shouldToggle.
     */
    void toggle() {
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }
}
