/*
 * Robolectric tests of the cart screen and of picking a variation. Lines are put into the
 * AppPreferences cart before a screen opens, and the tests read the totals, counts and notes it
 * shows. openCart lays the list out at a fixed size so its rows exist as children that can be
 * tapped. The checkout case also makes https view intents resolve to a browser, then fetches the
 * payment link from the local site server.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.AppPreferences;

import ir.hadana.sr.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ActivityCartTest {

    private final AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Without measure and layout the RecyclerView creates no child views in a test, and getChildAt
     * would return null.
     */
    private ActivityCart openCart() {
        ActivityCart cart = Robolectric.buildActivity(ActivityCart.class).setup().get();
        RecyclerView recycler = cart.findViewById(R.id.recyclerViewCart);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);
        return cart;
    }

    private static String text(ActivityCart cart, int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    @Test
    public void cartShowsLinesAndTotalAndChangesThem() throws Exception {
        // Totals use the fifth argument times the count: 390000 × 2 + 250000 × 1 = 1,030,000. One
        // more shirt makes 1,420,000, and removing the scarf leaves 390000 × 3 = 1,170,000.
        prefs.addToCart("201", "Blue shirt", "", "450000", "390000", 2, null, null);
        prefs.addToCart("202", "Wool scarf", "", "250000", "250000", 1, null, null);
        ActivityCart cart = openCart();
        RecyclerView recycler = cart.findViewById(R.id.recyclerViewCart);
        assertEquals(2, recycler.getChildCount());
        assertTrue(text(cart, R.id.amount_all_tv).contains("1,030,000"));

        recycler.getChildAt(0).findViewById(R.id.cart_plus_btn).performClick();
        // The plus button changes the stored count, not only the row on screen.
        assertEquals(3, prefs.getCartArray().getJSONObject(0).getInt("count"));
        assertTrue(text(cart, R.id.amount_all_tv).contains("1,420,000"));

        recycler.getChildAt(1).findViewById(R.id.cart_remove_btn).performClick();
        assertEquals(1, prefs.getCartArray().length());
        assertTrue(text(cart, R.id.amount_all_tv).contains("1,170,000"));
    }

    @Test
    public void checkoutOpensThePaymentPageAndTheLastCartComesBack() throws Exception {
        startSite();
        // The ResolveInfo makes an https VIEW intent resolve to a browser component, and checkout
        // is expected to start exactly that component.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        browser.activityInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "org.example.browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser);
        prefs.addToCart("202", "Wool scarf", "", "250000", "250000", 2, null, null);
        prefs.addToCart("201", "Blue shirt", "", "470000", "470000", 1, "Size: L", "2012");

        ActivityController<ActivityCart> controller = Robolectric.buildActivity(ActivityCart.class).setup();
        ActivityCart cart = controller.get();
        cart.findViewById(R.id.buyCart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        // After the confirm dialog, the cart is expected to be emptied and the payment page
        // started. Fetching the link from the local server returns the order it received as JSON.
        Intent payment = shadowOf(cart).getNextStartedActivity();
        assertEquals("org.example.browser.Browser", payment.getComponent().getClassName());
        assertEquals(0, prefs.getCartArray().length());
        String link = payment.getData().toString().replace("\n", "");
        try (InputStream in = new URL(link).openStream()) {
            JSONObject order = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals("0", order.getString("user_id"));
            // 970000 is 250000 × 2 + 470000 × 1. user_id is "0" because no one is logged in here,
            // and the second item sends its variation id 2012 instead of the product id.
            assertEquals("970000", order.getString("total"));
            JSONArray items = order.getJSONArray("items");
            assertEquals("2012", items.getJSONObject(1).getString("id"));
        }

        // Pausing and resuming makes the screen reread the now empty cart. With the cart empty,
        // buy opens no dialog, yet the last cart can still be reloaded with its two lines.
        controller.pause().resume();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.no_item_in_cart).getVisibility());
        assertEquals(0, ((RecyclerView) cart.findViewById(R.id.recyclerViewCart)).getAdapter().getItemCount());
        assertFalse(text(cart, R.id.amount_all_tv).contains("970,000"));
        int dialogs = ShadowDialog.getShownDialogs().size();
        cart.findViewById(R.id.buyCart).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        cart.findViewById(R.id.reloadLastCart_ll).performClick();
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.recyclerViewCart)).getAdapter().getItemCount());
    }

    @Test
    public void emptyCartOffersTheLastCartOnlyWhenThereIsOne() {
        // With nothing bought yet, the reload-last-cart row stays hidden, while the unpaid row
        // still opens the orders list.
        ActivityCart cart = openCart();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.no_item_in_cart).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.reloadLastCart_ll).getVisibility());
        cart.findViewById(R.id.un_paid_ll).performClick();
        assertEquals(ActivityLastOrders.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTaxAndTransportTypeHasItsNote() throws Exception {
        // Each pair of settings is stored just before its own cart is built. The later checks rely
        // on every screen keeping what it read at creation, so the first cart still shows 9% after
        // the settings change.
        String[][] cases = {
            {"{\"type\":\"percent_tax\",\"percent\":\"9\"}", "{\"type\":\"percent_transport\",\"percent\":\"5\"}"},
            {"{\"type\":\"custom_tax\",\"custom\":\"<b>Tax text</b>\"}", "{\"type\":\"custom_transport\",\"custom\":\"Post text\"}"},
            {"{\"type\":\"no_tax\"}", "{\"type\":\"constant_transport\",\"constant\":\"30000\"}"},
            {"{\"type\":\"other\"}", "{\"type\":\"no_transport\"}"},
        };
        ActivityCart[] carts = new ActivityCart[cases.length];
        for (int i = 0; i < cases.length; i++) {
            prefs.setTax(new JSONObject(cases[i][0]));
            prefs.setTransportFee(new JSONObject(cases[i][1]));
            carts[i] = openCart();
        }
        assertTrue(text(carts[0], R.id.tax_tv).contains("9%"));
        assertTrue(text(carts[0], R.id.transport_tv).contains("5%"));
        // A custom note opens in a dialog on tap, and its tags are expected to be stripped, so
        // "<b>Tax text</b>" shows as "Tax text".
        carts[1].findViewById(R.id.tax_tv).performClick();
        assertEquals("Tax text", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        carts[1].findViewById(R.id.transport_tv).performClick();
        assertEquals("Post text", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // no_tax and an unknown tax type both hide the tax line. A constant fee shows as its raw
        // number, without grouping commas.
        assertEquals(View.GONE, carts[2].findViewById(R.id.tax_tv).getVisibility());
        assertTrue(text(carts[2], R.id.transport_tv).startsWith("30000 "));
        assertEquals(View.GONE, carts[3].findViewById(R.id.tax_tv).getVisibility());
        assertEquals(View.GONE, carts[3].findViewById(R.id.transport_tv).getVisibility());
    }

    @Test
    public void pickingAVariationPutsItInTheCart() throws Exception {
        // The cart already holds one line, so the picked variation is expected as the second line,
        // at index 1.
        prefs.addToCart("301", "Linen shirt", "", "300000", "", 1, "Size: M", "3011");
        JSONArray variations = new JSONArray("[{\"variation_id\":\"2011\",\"regular_price\":\"450000\",\"sale_price\":\"390000\",\"isOnSale\":\"true\",\"attr\":[{\"name\":\"Size\",\"value\":\"M\"}]},"
                + "{\"variation_id\":\"2012\",\"regular_price\":\"470000\",\"sale_price\":\"\",\"isOnSale\":\"false\",\"attr\":[{\"name\":\"Size\",\"value\":\"L\"}]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVariation.class)
                .putExtra("variation", variations.toString()).putExtra("itemId", "201").putExtra("image", "").putExtra("title", "Blue shirt");
        ActivityVariation activity = Robolectric.buildActivity(ActivityVariation.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);

        // Two taps on the first variation are expected to give one cart line with count 2. That
        // line should carry the sale price, the variation id and the attributes joined as "Size:
        // M".
        recycler.getChildAt(0).performClick();
        recycler.getChildAt(0).performClick();
        assertEquals(ActivityCart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JSONObject line = prefs.getCartArray().getJSONObject(1);
        assertEquals(2, prefs.getCartArray().length());
        assertEquals(1, prefs.getCartArray().getJSONObject(0).getInt("count"));
        assertEquals("Size: M", line.getString("variation"));
        assertEquals("2011", line.getString("variation_id"));
        assertEquals("390000", line.getString("sale_price"));
        assertEquals(2, line.getInt("count"));
    }
}
