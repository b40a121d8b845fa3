/*
 * Tests AudioRowPlayer, which builds a row view with a title, play, pause and stop controls for
 * one audio URL, and its MediaPlayer. Before each test, every new shadow player gets the URL as
 * its data source and starts in IDLE, with media info for that URL registered. The row's own play,
 * pause and stop clicks therefore move the real player through its states. The tests read the
 * player's state through its shadow and the row's prepared flag.
 */
package com.sytelor.app.soorin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import ir.hadana.sr.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioRowPlayerTest {

    private static final String URL = "http://127.0.0.1/track.mp3";

    @Before
    public void giveNewPlayersTheirMediaInfo() {
        // Robolectric's player has no duration before a data source; a real one reports 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The listener runs for each MediaPlayer created afterwards, including the one inside the
        // row, so that player already holds the URL.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.doSetDataSource(DataSource.toDataSource(URL));
            shadow.setState(ShadowMediaPlayer.State.IDLE);
        });
    }

    @Test
    public void playPauseAndStopDriveTheRowsPlayer() {
        AudioRowPlayer row = new AudioRowPlayer(RuntimeEnvironment.getApplication(), URL, "Track one");
        View view = row.getView();
        assertEquals("Track one", ((TextView) view.findViewById(R.id.sound_title)).getText().toString());

        view.findViewById(R.id.play_iv).performClick();
        // Play prepares asynchronously. Before the looper runs, the player is still PREPARING and
        // not playing.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(row.mediaPlayer).getState());
        shadowOf(Looper.getMainLooper()).idle();
        // Once preparation completes, the row marks itself prepared and starts playback.
        assertTrue(row.prepared);
        assertTrue(row.mediaPlayer.isPlaying());

        view.findViewById(R.id.pause_iv).performClick();
        assertFalse(row.mediaPlayer.isPlaying());

        // The player is already prepared, so play resumes without another idle.
        view.findViewById(R.id.play_iv).performClick();
        shadowOf(row.mediaPlayer).setCurrentPosition(5000);
        view.findViewById(R.id.stop_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(row.mediaPlayer.isPlaying());
        // Stop returns the position to 0 from the 5,000 ms set just before.
        assertEquals(0, row.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void stopWhileBufferingLeavesThePlayerReadyToPlay() {
        AudioRowPlayer row = new AudioRowPlayer(RuntimeEnvironment.getApplication(), URL, "Track one");
        View view = row.getView();
        // With EMULATE, a call made in the wrong state acts as on a device instead of being
        // ignored silently, so a stop during preparation that left the player broken would show up
        // here.
        shadowOf(row.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        view.findViewById(R.id.play_iv).performClick();
        // Stop is clicked while the player is still PREPARING, since the looper has not run
        // between the two clicks.
        view.findViewById(R.id.stop_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(row.mediaPlayer.isPlaying());

        view.findViewById(R.id.play_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After that early stop, a fresh play still prepares and plays.
        assertTrue(row.mediaPlayer.isPlaying());
    }

    @Test
    public void rowWithoutTitleHidesTheLabel() {
        View view = new AudioRowPlayer(RuntimeEnvironment.getApplication(), URL, null).getView();
        // A null title hides the label entirely (GONE).
        assertEquals(View.GONE, view.findViewById(R.id.sound_title).getVisibility());
    }
}
