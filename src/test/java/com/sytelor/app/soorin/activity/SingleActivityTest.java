/*
 * Robolectric tests of SingleActivity, the detail screen for a shop product or a blog post, which
 * is opened through the Intent extras postId and isWoo. start builds the activity through its full
 * setup without waiting. open also waits until the activity's item field is filled. click performs
 * a click, runs what it posted on the main looper and returns the next Intent the activity
 * started. row lays out a list and hands back its first child. Together they let each test read
 * the bound views, follow the screens the detail opens and build those screens from the captured
 * Intents.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static com.sytelor.app.soorin.SiteTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.AppPreferences;

import ir.hadana.sr.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleActivityTest {

    /**
     * Settings changed through this object change what later opens and clicks produce. The
     * add-to-cart test logs in between two clicks on the same activity and gets a different
     * screen.
     */
    final AppPreferences session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void site() throws Exception {
        startSite();
    }

    /**
     * Returns as soon as setup is done, before the post is fetched. It is used on its own where
     * the fetch is meant to fail (id 999), so waiting for item would never end.
     */
    static SingleActivity start(String id, boolean isWoo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleActivity.class)
                .putExtra("postId", id).putExtra("isWoo", isWoo);
        return Robolectric.buildActivity(SingleActivity.class, intent).setup().get();
    }

    static SingleActivity open(String id, boolean isWoo) throws Exception {
        SingleActivity activity = start(id, isWoo);
        // item stays null until the post has arrived, so every assertion on bound views must come
        // after this wait.
        waitFor(() -> activity.item != null);
        return activity;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static Intent click(Activity activity, View view) {
        view.performClick();
        // Idling runs work the click posted to the main looper before the started Intent is read.
        // getNextStartedActivity consumes the Intent, so the next call sees only later starts, and
        // it gives null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent click(Activity activity, int id) {
        return click(activity, activity.findViewById(id));
    }

    static View row(Activity activity, int recyclerId) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // A RecyclerView has no child views until it has been laid out, so getChildAt(0) would be
        // null without this call.
        ArchiveActivityTest.layout(recycler);
        return recycler.getChildAt(0);
    }

    @Test
    public void productOnSaleWithAttributesVendorTagsRelatedAndVariations() throws Exception {
        session.login("7");
        SingleActivity activity = open("201", true);
        String currency = " " + session.getCurrency();
        assertEquals("Blue shirt", text(activity, R.id.product_title_tv));
        // Prices are shown grouped by thousands, then a space and the session currency, e.g.
        // 390000 becomes "390,000 " plus the currency.
        assertEquals("390,000" + currency, text(activity, R.id.sale_price_tv));
        TextView regular = activity.findViewById(R.id.regular_price_tv);
        assertEquals("450,000" + currency, regular.getText().toString());
        // The regular price is struck through only while a sale price is shown beside it.
        assertTrue((regular.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // (450,000 − 390,000) / 450,000 = 13.3%, shown as the whole number 13%.
        assertEquals("13%", text(activity, R.id.discount_percent_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.special_offer_ll).getVisibility());

        click(activity, R.id.attr_card);
        // The attributes panel is a fragment found by its tag. Once its close button is clicked,
        // that tag no longer finds it.
        Fragment attributes = activity.getSupportFragmentManager().findFragmentByTag("ATTR_FRAGMENT");
        assertEquals("Blue shirt", text(attributes.getView(), R.id.attributes_title_tv));
        assertEquals("Material: Cotton", text(attributes.getView(), R.id.attributes_tv));
        click(activity, attributes.getView().findViewById(R.id.attributes_close_btn));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ATTR_FRAGMENT"));

        assertEquals("Sara", text(activity, R.id.vendor_name_tv));
        Intent vendor = click(activity, R.id.show_vendor_tv);
        // The vendor link's Intent, built into an ArchiveActivity and loaded, lists only this
        // product, 201.
        assertEquals("201", ArchiveActivityTest.ids(ArchiveActivityTest.loaded(
                Robolectric.buildActivity(ArchiveActivity.class, vendor).setup().get())));

        // The first tag row opens an archive for the product_tag taxonomy with the slug shirt.
        Intent tag = click(activity, row(activity, R.id.tag_recycler));
        assertEquals("product_tag", tag.getStringExtra("taxonomy"));
        assertEquals("shirt", tag.getStringExtra("term_slug"));

        Intent related = click(activity, row(activity, R.id.related_recycler));
        assertEquals(SingleActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("202", related.getStringExtra("postId"));

        // This product has variations, so add-to-cart opens ActivityVariation instead of the cart,
        // and that screen lists two variations.
        Intent variation = click(activity, R.id.add_to_cart_card);
        assertEquals(ActivityVariation.class.getName(), variation.getComponent().getClassName());
        assertEquals(2, ((RecyclerView) Robolectric.buildActivity(ActivityVariation.class, variation).setup().get()
                .findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void outOfStockProductCannotBeAdded() throws Exception {
        // The out-of-stock product is checked under the shop's second design. Its add-to-cart card
        // is disabled, and its sale price is left empty.
        session.setSingleShop("style_two");
        SingleActivity activity = open("203", true);
        assertFalse(activity.findViewById(R.id.add_to_cart_card).isEnabled());
        assertEquals(activity.getString(R.string.doesnt_available), text(activity, R.id.cart_btn_tv));
        assertEquals("", text(activity, R.id.sale_price_tv));
    }

    @Test
    public void addToCartAsksGuestsToLoginThenOpensTheCartWithTheLine() throws Exception {
        // No login in this test, so the first add-to-cart click sends the user to LoginActivity
        // with a toast.
        SingleActivity activity = open("202", true);
        Intent login = click(activity, R.id.add_to_cart_card);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(activity.getString(R.string.you_should_login_first), ShadowToast.getTextOfLatestToast());

        session.login("7");
        // Logging in without reopening the activity is enough: the second click on the same card
        // opens the cart, which shows the added product.
        Intent cart = click(activity, R.id.add_to_cart_card);
        ActivityCart cartActivity = Robolectric.buildActivity(ActivityCart.class, cart).setup().get();
        assertEquals("Wool scarf", text(row(cartActivity, R.id.recyclerViewCart), R.id.cart_item_title_tv));
    }

    @Test
    public void blogPostShowsItsPartsAndOpensCategoryAndComments() throws Exception {
        SingleActivity activity = open("101", false);
        assertEquals("Opening our shop", text(activity, R.id.blog_title_tv));
        assertTrue(text(activity, R.id.date_tv).endsWith("روز پیش"));
        assertEquals("Sara", text(activity, R.id.author_name_tv));
        assertEquals("News", text(activity, R.id.category_tv));
        assertTrue(text(activity, R.id.html_text).contains("We opened our online shop"));
        // The post body holds one video, which gives exactly one entry in videoPlayers.
        assertEquals(1, activity.videoPlayers.size());
        assertEquals("Autumn collection", text(row(activity, R.id.related_recycler), R.id.archive_item_title_tv));

        Intent category = click(activity, R.id.category_tv);
        assertEquals("news", category.getStringExtra("term_slug"));
        // The default passed here is true, so false proves the extra was really set to false for a
        // blog category.
        assertFalse(category.getBooleanExtra("isWoo", true));
        Intent comments = click(activity, R.id.comment_card);
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("101", comments.getStringExtra("postId"));

        // Changing the blog design and turning off the publish date affects a post opened
        // afterwards. Its date view becomes INVISIBLE, which keeps its space, rather than GONE.
        session.setDesignBlog("style_two");
        session.setBlogPublishDate("disable");
        SingleActivity second = open("102", false);
        assertEquals("How to choose a mug", text(second, R.id.blog_title_tv));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.date_tv).getVisibility());
    }

    @Test
    public void homeItemOpensTheDetailAndAFailedFetchOffersTheRetry() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.retry_btn).performClick();
        RecyclerView home = main.findViewById(R.id.recycler_main);
        waitFor(() -> home.getAdapter() != null);
        ArchiveActivityTest.layout(home);
        // Child 1 of the home list is a section. The first view in its section_items_ll opens
        // product 204.
        Intent intent = click(main, ((ViewGroup) home.getChildAt(1).findViewById(R.id.section_items_ll)).getChildAt(0));
        assertEquals("204", intent.getStringExtra("postId"));
        // The default here is false, so true proves isWoo was put on the Intent.
        assertTrue(intent.getBooleanExtra("isWoo", false));

        SingleActivity activity = start("999", true);
        // Fetching id 999 fails, and the retry view is shown instead of content.
        waitFor(() -> activity.findViewById(R.id.retry_view).getVisibility() == View.VISIBLE);
        // postId is replaced before the retry click, and the screen then shows 204. The retry
        // therefore reads postId when clicked, not when the activity was created.
        activity.postId = "204";
        activity.findViewById(R.id.retry_btn).performClick();
        waitFor(() -> activity.item != null);
        assertEquals("Linen shirt", text(activity, R.id.product_title_tv));
        // 204 comes without a short description; the price after it is still bound.
        assertEquals("520,000 " + session.getCurrency(), text(activity, R.id.sale_price_tv));
    }
}
