/*
 * Tests how MainActivity builds the home screen from the section list. With the test site running,
 * retry loads the sections into the recycler. The other two tests start no site, and store an
 * empty or unparseable index instead. Both of those cases end with the admin_doesnt_setup toast
 * and the retry view.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static com.sytelor.app.soorin.SiteTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.AppPreferences;

import ir.hadana.sr.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void retryShowsTheSectionsTheServerSends() throws Exception {
        startSite();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after launch the retry view is showing; the sections appear only after retry is
        // pressed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry_view).getVisibility());

        activity.findViewById(R.id.retry_btn).performClick();
        RecyclerView recycler = activity.findViewById(R.id.recycler_main);
        waitFor(() -> recycler.getAdapter() != null);
        // The recycler is measured and laid out at a fixed size so its three section rows exist as
        // children.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);

        assertEquals(3, recycler.getChildCount());
        assertEquals("Latest posts", ((TextView) recycler.getChildAt(0).findViewById(R.id.section_title_tv)).getText().toString());
        // The third section shows three product items, and the first of them is the linen shirt.
        LinearLayout clothing = recycler.getChildAt(2).findViewById(R.id.section_items_ll);
        assertEquals(3, clothing.getChildCount());
        assertEquals("Linen shirt", ((TextView) clothing.getChildAt(0).findViewById(R.id.home_item_title_tv)).getText().toString());
        assertEquals("Soorin", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void emptyHomeListGivesTheMessageAndTheRetry() {
        // An index stored as an empty JSON array counts as a home screen that was never set up.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setIndex("[]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.admin_doesnt_setup), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry_view).getVisibility());
    }

    @Test
    public void malformedHomeListGivesTheMessageAndTheRetry() {
        // Text that does not parse as a JSON list leads to the same toast and retry view as the
        // empty list.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setIndex("{not a list");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.admin_doesnt_setup), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry_view).getVisibility());
    }
}
