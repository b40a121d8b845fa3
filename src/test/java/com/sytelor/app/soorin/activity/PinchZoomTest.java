/*
 * Tests the PinchZoom image viewer. Position 0 is the "image" extra, and positions 1 and up are
 * the "gallery" entries; next and previous wrap around both ends. Images come from the app's own
 * drawables through Glide. assertShows waits until a bitmap with an expected pixel colour is on
 * screen, which tells the images apart. Glide is torn down after each test because Robolectric
 * gives each test a new application.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.SiteTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bumptech.glide.Glide;

import ir.hadana.sr.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinchZoomTest {

    /**
     * An android.resource URI prefix, so drawable names can be used as image URLs without a
     * network.
     */
    private static final String RES = "android.resource://ir.hadana.sr.android/drawable/";

    @After
    public void forgetGlidesLoaders() {
        Glide.tearDown();  // Glide is static; each test has a fresh app
    }

    private static PinchZoom open(String gallery, String pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinchZoom.class)
                .putExtra("image", RES + "ic_play").putExtra("gallery", gallery).putExtra("pos", pos);
        return Robolectric.buildActivity(PinchZoom.class, intent).setup().get();
    }

    /**
     * Waits until the view holds a bitmap whose pixel at (24, 24) has the given colour; each test
     * drawable has its own colour there.
     */
    private static void assertShows(PinchZoom zoom, int colour) throws InterruptedException {
        waitFor(() -> zoom.imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) zoom.imageView.getDrawable()).getBitmap().getPixel(24, 24) == colour);
    }

    @Test
    public void nextAndPreviousWrapAroundAndCloseFinishes() throws Exception {
        // With the main image plus two gallery entries, pos "2" opens on the last gallery entry.
        // next wraps to 0, the main image; prev from 0 wraps to 2, and prev again gives 1.
        PinchZoom zoom = open("[{\"url\":\"" + RES + "ic_stop\"},{\"url\":\"" + RES + "ic_cart\"}]", "2");
        assertShows(zoom, 0xFF1565C0);

        zoom.findViewById(R.id.next_iv).performClick();
        assertEquals(0, zoom.position);
        assertShows(zoom, 0xFF2E7D32);

        zoom.findViewById(R.id.prev_iv).performClick();
        assertEquals(2, zoom.position);
        zoom.findViewById(R.id.prev_iv).performClick();
        assertEquals(1, zoom.position);
        assertShows(zoom, 0xFFC62828);

        zoom.findViewById(R.id.close_iv).performClick();
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void aLoneImageHasNoArrowsAndBadExtrasLeaveATitledViewer() throws Exception {
        // An empty gallery leaves only the main image, so both arrows are hidden.
        PinchZoom zoom = open("[]", "0");
        assertShows(zoom, 0xFF2E7D32);
        assertEquals(View.GONE, zoom.findViewById(R.id.next_iv).getVisibility());
        assertEquals(View.GONE, zoom.findViewById(R.id.prev_iv).getVisibility());

        // An unparseable gallery still opens, with both arrows visible and the generic gallery
        // title.
        PinchZoom blank = open("not a gallery", "0");
        assertEquals(View.VISIBLE, blank.findViewById(R.id.next_iv).getVisibility());
        assertEquals(blank.getString(R.string.gallery),
                ((android.widget.TextView) blank.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
