/*
 * Robolectric tests of ImageSliderAdapter inside a SliderView. show attaches the slider to an
 * activity and lays it out at a fixed size so its pager creates slide views. The tests then check
 * the slide count and what a tap starts. A tapped slide is expected to open PinchZoom with an
 * image, the gallery JSON and the position. An empty image address is expected to give one slide
 * with no click handling.
 */
package app.blog.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderView;
import com.sytelor.app.soorin.activity.PinchZoom;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSliderAdapterTest {

    /**
     * Measuring and laying out with exact sizes makes the ViewPager create its pages even with no
     * real window. The SliderView's first child is taken to be that pager.
     */
    private static ViewPager show(Activity activity, ImageSliderAdapter adapter) {
        SliderView slider = new SliderView(activity);
        activity.setContentView(slider);
        slider.setSliderAdapter(adapter);
        slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 1080, 640);
        return (ViewPager) slider.getChildAt(0);
    }

    @Test
    public void oneSlidePerImageAndATapOpensTheViewerThere() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray gallery = new JSONArray("[{\"url\":\"http://127.0.0.1/b.jpg\"},{\"url\":\"http://127.0.0.1/c.jpg\"}]");
        ViewPager pager = show(activity, new ImageSliderAdapter(activity,
                Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg", "http://127.0.0.1/c.jpg"),
                gallery, "http://127.0.0.1/a.jpg"));
        assertEquals(3, pager.getAdapter().getCount());

        // Tapping the second child is expected to send position "1" as text. The expected image
        // extra is the constructor's last argument, not the second address.
        pager.getChildAt(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinchZoom.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.jpg", viewer.getStringExtra("image"));
        assertEquals(gallery.toString(), viewer.getStringExtra("gallery"));
        assertEquals("1", viewer.getStringExtra("pos"));
    }

    @Test
    public void anEmptyImageIsAPlaceholderThatOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = show(activity, new ImageSliderAdapter(activity, Collections.singletonList(""), null, ""));
        assertEquals(1, pager.getChildCount());
        ImageView slide = (ImageView) pager.getChildAt(0);
        assertFalse(slide.hasOnClickListeners());
        slide.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
