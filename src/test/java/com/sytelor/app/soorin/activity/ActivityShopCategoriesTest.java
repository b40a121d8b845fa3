/*
 * Checks how ActivityShopCategories walks the shop's category tree against the test site. Row
 * clicks either descend into a category with children or open ArchiveActivity for a leaf.
 * returnCard and the back key each climb one level. The helpers lay the recycler out before
 * reading a row, because rows exist only after a layout pass.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static com.sytelor.app.soorin.SiteTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.hadana.sr.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityShopCategoriesTest {

    /**
     * Reuses the archive test's fixed 1080x4000 layout so the recycler has created its children;
     * position is a child index in that laid-out window.
     */
    static View row(RecyclerView recycler, int position) {
        ArchiveActivityTest.layout(recycler);
        return recycler.getChildAt(position);
    }

    /**
     * Reads the title text of one laid-out row; the row is laid out again on each call, so the
     * text reflects the level currently shown.
     */
    static String title(RecyclerView recycler, int position) {
        return ((TextView) row(recycler, position).findViewById(R.id.category_item_title_tv)).getText().toString();
    }

    @Test
    public void categoriesWalkDownAndUpAndOpenTheirArchives() throws Exception {
        startSite();
        ActivityShopCategories activity = Robolectric.buildActivity(ActivityShopCategories.class).setup().get();
        RecyclerView recycler = activity.categoriesRecycler;
        waitFor(() -> recycler.getAdapter() != null);
        // The top level has three rows: row 0 is the all_of entry, and row 1 is a category whose
        // count column shows 3.
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.all_of), title(recycler, 0));
        assertEquals("3", ((TextView) row(recycler, 1).findViewById(R.id.category_item_count_tv)).getText().toString());

        // Clicking a category that has children replaces the list with those children (two rows
        // here), and shows the title bar with the parent's name.
        row(recycler, 1).performClick();
        assertEquals("Shirts", title(recycler, 0));
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.catTitleLayout.getVisibility());
        assertEquals("Clothing", activity.currentCatNameTv.getText().toString());

        // A row with no children opens the archive instead of descending, passing its slug and the
        // product_cat taxonomy.
        row(recycler, 0).performClick();
        Intent shirts = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArchiveActivity.class.getName(), shirts.getComponent().getClassName());
        assertEquals("shirts", shirts.getStringExtra("term_slug"));
        assertEquals("product_cat", shirts.getStringExtra("taxonomy"));

        // returnCard climbs back to the top level, so the parent is again at row 1 and the title
        // bar is hidden.
        activity.returnCard.performClick();
        assertEquals("Clothing", title(recycler, 1));
        assertEquals(View.GONE, activity.catTitleLayout.getVisibility());

        // At a child level, the back key climbs to the three top rows rather than finishing the
        // activity.
        row(recycler, 1).performClick();
        activity.onBackPressed();
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());

        // The all_of row opens the whole shop archive: an empty term slug with post_type product.
        row(recycler, 0).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals("", all.getStringExtra("term_slug"));
        assertEquals("product", all.getStringExtra("post_type"));
    }
}
