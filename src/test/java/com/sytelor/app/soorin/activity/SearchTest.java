/*
 * Covers search from the toolbar dialog and the category filter on the results. ListingActivity
 * extends ArchiveActivity, so ArchiveActivityTest's loaded, ids and layout helpers apply. results
 * builds the results activity from the started intent and waits for all pages. categories and
 * choose open and use the category_sort fragment, then wait for the narrowed reload.
 * AppPreferences toggles whether the dialog offers a shop search.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static com.sytelor.app.soorin.SiteTestSupport.waitFor;
import static com.sytelor.app.soorin.activity.ArchiveActivityTest.ids;
import static com.sytelor.app.soorin.activity.ArchiveActivityTest.layout;
import static com.sytelor.app.soorin.activity.ArchiveActivityTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.AppPreferences;

import ir.hadana.sr.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void site() throws Exception {
        startSite();
    }

    /**
     * loaded returns its argument, so the cast back to ListingActivity is exact.
     */
    static ListingActivity results(Intent intent) throws Exception {
        return (ListingActivity) loaded(Robolectric.buildActivity(ListingActivity.class, intent).setup().get());
    }

    @Test
    public void dialogSearchesTheBlogAndTheShop() throws Exception {
        AppPreferences session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        ArchiveActivity archive = ArchiveActivityTest.open("post", "category", "", false);
        archive.findViewById(R.id.toolbar_search_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With WooCommerce not enabled in the session, the dialog hides the blog/shop radio
        // buttons.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_radios).getVisibility());
        EditText text = dialog.findViewById(R.id.term_text_et);
        // Searching with empty text shows please_enter_text and keeps the dialog open.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(archive.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        text.setText("warm");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(dialog.isShowing());
        // The search term "warm" finds blog posts 102 and 103, and the results toolbar shows the
        // term.
        ListingActivity blog = results(shadowOf(archive).getNextStartedActivity());
        assertEquals("102 103", ids(blog));
        assertEquals("warm", ((TextView) blog.findViewById(R.id.toolbar_title)).getText().toString());

        // Enabling WooCommerce in the session makes the next dialog offer the shop; choosing shop
        // clears the blog radio.
        session.setWoocommerceEnabled(true);
        blog.findViewById(R.id.toolbar_search_iv).performClick();
        dialog = ShadowDialog.getLatestDialog();
        RadioButton blogRadio = dialog.findViewById(R.id.blog_rb);
        dialog.findViewById(R.id.shop_rb).performClick();
        assertFalse(blogRadio.isChecked());
        ((EditText) dialog.findViewById(R.id.term_text_et)).setText("SHIRT");
        // yes_card submits like the keyboard's search action; the upper-case term still finds
        // products 201 and 204.
        dialog.findViewById(R.id.yes_card).performClick();
        ListingActivity shop = results(shadowOf(blog).getNextStartedActivity());
        assertTrue(shop.isWoo);
        assertEquals("201 204", ids(shop));
    }

    /**
     * The category list lives in a fragment tagged category_sort, which exists only once the
     * categories have loaded; it is laid out so its rows can be clicked.
     */
    static RecyclerView categories(ListingActivity activity) throws Exception {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("category_sort") != null);
        RecyclerView recycler = activity.getSupportFragmentManager().findFragmentByTag("category_sort").getView().findViewById(R.id.recyclerView);
        layout(recycler);
        return recycler;
    }

    /**
     * A row click marks a category, choose_ll confirms, and the results are reloaded before the
     * caller reads them.
     */
    static void choose(ListingActivity activity, RecyclerView categories, int position) throws Exception {
        categories.getChildAt(position).performClick();
        ((View) categories.getParent()).findViewById(R.id.choose_ll).performClick();
        loaded(activity);
    }

    @Test
    public void chosenCategoriesNarrowTheResults() throws Exception {
        ListingActivity activity = results(new Intent(RuntimeEnvironment.getApplication(), ListingActivity.class)
                .putExtra("search_text", "warm").putExtra("isWoo", false));
        // An unknown taxonomy makes the category load fail and shows the retry view. After the
        // field is set to "category", retry opens the fragment.
        activity.taxonomy = "no_such_taxonomy";
        activity.categoriesText.performClick();
        waitFor(() -> activity.findViewById(R.id.retry_view).getVisibility() == View.VISIBLE);
        activity.taxonomy = "category";
        activity.findViewById(R.id.retry_btn).performClick();
        RecyclerView categories = categories(activity);
        assertEquals("News", ((TextView) categories.getChildAt(0)).getText().toString());
        // Choosing News narrows "warm" to 103, and the filter label shows the category name.
        choose(activity, categories, 0);
        assertEquals("103", ids(activity));
        assertEquals("News", activity.categoriesText.getText().toString());

        activity.categoriesText.performClick();
        categories = categories(activity);
        // Reopening the list keeps News checked; choosing row 1 then gives 102 103, and the label
        // reads Guides.
        assertTrue(((CheckedTextView) categories.getChildAt(0)).isChecked());
        choose(activity, categories, 1);
        assertEquals("102 103", ids(activity));
        assertEquals("Guides", activity.categoriesText.getText().toString());
    }
}
