/*
 * Checks that FullScreenVideoExoplayer starts playing when the caller asks, and hands its position
 * and play state back through setResult. The caller activity starts it for a result. The test then
 * builds the player from that exact intent, pauses it and leaves through the fullscreen switch.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ir.hadana.sr.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoExoplayerTest {

    @Test
    public void returnsThePositionAndPlayStateToTheCaller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The clip URL points at port 1 on the loopback address, so nothing loads; only the start
        // position of 5000 ms and the request to play matter here.
        caller.startActivityForResult(new Intent(caller, FullScreenVideoExoplayer.class)
                .putExtra("url", "http://127.0.0.1:1/clip.mp4").putExtra("seek", 5000L)
                .putExtra("isPlaying", true), 12);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;

        FullScreenVideoExoplayer video = Robolectric.buildActivity(FullScreenVideoExoplayer.class, started).setup().get();
        assertTrue(video.player.getPlayWhenReady());
        // Pausing before leaving means the result must report isPlaying false while keeping the
        // 5000 ms seek from the intent.
        video.findViewById(com.google.android.exoplayer2.ui.R.id.exo_pause).performClick();
        video.findViewById(R.id.switch_fullscreen).performClick();

        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        Intent result = shadowOf(video).getResultIntent();
        assertEquals(5000L, result.getLongExtra("seek", -1));
        assertFalse(result.getBooleanExtra("isPlaying", true));
    }
}
