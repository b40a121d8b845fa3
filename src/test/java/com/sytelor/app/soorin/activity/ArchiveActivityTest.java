/*
 * Drives ArchiveActivity against the site started before each test. It covers paging to the last
 * page, the sort, stock and price filters, a deep link resolved through the package manager, an
 * empty result and a failed load with retry. open builds the activity from intent extras. loaded
 * keeps laying the list out until loading has stopped on the last page. ids turns the loaded items
 * into a comparable string. SearchTest and ActivityShopCategoriesTest reuse these helpers.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static com.sytelor.app.soorin.SiteTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArchiveActivityTest {

    @Before
    public void site() throws Exception {
        startSite();
    }

    /**
     * RecyclerView makes child views only in a layout pass, so callers run this before getChildAt;
     * the exact 1080x4000 frame is tall enough for the short lists these tests read.
     */
    static void layout(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
    }

    /**
     * Every intent carries term_name "Archive"; the taxonomy and term decide which items the site
     * returns, and isWoo marks a shop archive.
     */
    static ArchiveActivity open(String postType, String taxonomy, String term, boolean isWoo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArchiveActivity.class)
                .putExtra("post_type", postType).putExtra("taxonomy", taxonomy).putExtra("term_slug", term)
                .putExtra("term_name", "Archive").putExtra("isWoo", isWoo);
        return Robolectric.buildActivity(ArchiveActivity.class, intent).setup().get();
    }

    /** Lays the list out (which lets it ask for its next page) until every page has come. */
    static ArchiveActivity loaded(ArchiveActivity activity) throws Exception {
        waitFor(() -> {
            layout(activity.archiveRecycler);
            // Both flags are needed: isLastPage alone could be true while a request is still in
            // flight, and the ids read afterwards must come from a finished list.
            return !activity.isLoading && activity.isLastPage;
        });
        return activity;
    }

    /**
     * Item ids in list order, separated by spaces, for example "201 202 203 204"; an empty list
     * gives an empty string.
     */
    static String ids(ArchiveActivity activity) {
        StringBuilder ids = new StringBuilder();
        activity.archiveItems.forEach(item -> ids.append(item.id).append(' '));
        return ids.toString().trim();
    }

    @Test
    public void homeEntryOpensTheArchiveWhichLoadsItsSecondPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen first shows its retry view, so retry is pressed to load the sections
        // before any row exists.
        main.findViewById(R.id.retry_btn).performClick();
        RecyclerView home = main.findViewById(R.id.recycler_main);
        waitFor(() -> home.getAdapter() != null);
        layout(home);
        // Row 1 of the home list is a product section; its "all" link starts the archive this test
        // then builds from the exact intent the home screen sent.
        home.getChildAt(1).findViewById(R.id.section_all_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("product", intent.getStringExtra("post_type"));
        assertEquals("", intent.getStringExtra("term_slug"));
        assertTrue(intent.getBooleanExtra("isWoo", false));

        ArchiveActivity activity = loaded(Robolectric.buildActivity(ArchiveActivity.class, intent).setup().get());
        assertEquals("New products", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Four products, and page ending at 2, show that laying the list out fetched a second page
        // after the first.
        assertEquals("201 202 203 204", ids(activity));
        assertEquals(2, activity.page);
        layout(activity.archiveRecycler);
        assertEquals(4, activity.archiveRecycler.getChildCount());
        // The third row is the out-of-stock product, so its stock label uses archive_out_of_stock.
        View mug = activity.archiveRecycler.getChildAt(2);
        assertEquals("Tea mug", ((TextView) mug.findViewById(R.id.archive_item_title_tv)).getText().toString());
        assertEquals(activity.getString(R.string.archive_out_of_stock),
                ((TextView) mug.findViewById(R.id.archive_item_stock_tv)).getText().toString());

        // The main toolbar's categories icon opens ActivityShopCategories.
        main.findViewById(R.id.toolbar_categories_iv).performClick();
        assertEquals(ActivityShopCategories.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortStockAndPriceFiltersNarrowTheProducts() throws Exception {
        ArchiveActivity activity = loaded(open("product", "product_cat", "", true));
        // The spinner's listener is called directly with position 3, which the activity maps to
        // sortOption "cheap"; the list then reloads in the order 203 202 201 204.
        activity.sortSpinner.getOnItemSelectedListener().onItemSelected(activity.sortSpinner, null, 3, 3);
        loaded(activity);
        assertEquals("cheap", activity.sortOption);
        assertEquals("203 202 201 204", ids(activity));

        // The in-stock checkbox drops 203 and keeps the price order of the rest.
        activity.inStockCheckBox.performClick();
        loaded(activity);
        assertEquals("202 201 204", ids(activity));

        activity.priceFilterText.performClick();
        assertEquals(View.VISIBLE, activity.priceFilterSettingsLayout.getVisibility());
        ((EditText) activity.findViewById(R.id.from_price_et)).setText("۲۰۰۰۰۰");
        ((EditText) activity.findViewById(R.id.to_price_et)).setText("400000");
        // The lower bound was typed in Extended Arabic-Indic digits and the upper in ASCII digits.
        // Applying the filter with 200000 to 400000 leaves 202 and 201, shows the filter dot and
        // closes the panel.
        activity.findViewById(R.id.filter_card).performClick();
        loaded(activity);
        assertEquals("202 201", ids(activity));
        assertEquals(View.VISIBLE, activity.priceFilterDot.getVisibility());
        assertEquals(View.GONE, activity.priceFilterSettingsLayout.getVisibility());

        activity.priceFilterText.performClick();
        // Clearing the price range brings back 204 but keeps the stock filter, so 203 stays out,
        // and the dot is hidden.
        activity.findViewById(R.id.clear_card).performClick();
        loaded(activity);
        assertEquals("202 201 204", ids(activity));
        assertEquals(View.GONE, activity.priceFilterDot.getVisibility());
    }

    @Test
    public void deepLinkPathChoosesTheArchive() throws Exception {
        // A site URL with the path product/product_cat/shop/clothing is resolved through the app's
        // intent filters, not named directly. asSubclass accepts whichever ArchiveActivity class
        // the filter picks.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(General.getInstance().getBaseUrl() + "product/product_cat/shop/clothing"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ArchiveActivity activity = loaded(Robolectric.buildActivity(
                Class.forName(resolved.activityInfo.name).asSubclass(ArchiveActivity.class), intent).setup().get());
        // The activity decides from the link itself that this is a shop archive; without a
        // term_name extra, the title falls back to archive_text.
        assertTrue(activity.isWoo);
        assertEquals("201 202 204", ids(activity));
        assertEquals(activity.getString(R.string.archive_text), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void emptyArchiveShowsTheEmptyText() throws Exception {
        // An unknown term loads no items: the empty text replaces the list, and the price filter
        // row stays hidden.
        ArchiveActivity activity = open("post", "category", "no-such-term", false);
        waitFor(() -> activity.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.archiveRecycler.getVisibility());
        assertEquals(activity.getString(R.string.no_post_available_here), activity.emptyText.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.price_filter_ll).getVisibility());
    }

    @Test
    public void failedPageOffersItsRetry() throws Exception {
        // An unknown taxonomy makes the first page fail. Setting the field directly before retry
        // shows that retry reads the activity's current taxonomy, not the intent's.
        ArchiveActivity activity = open("post", "no_such_taxonomy", "", false);
        waitFor(() -> !activity.isLoading);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry_view).getVisibility());
        activity.taxonomy = "category";
        activity.findViewById(R.id.retry_btn).performClick();
        loaded(activity);
        assertEquals("101 102 103", ids(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.retry_view).getVisibility());
    }
}
