/*
 * Tests the cart that AppPreferences keeps as a JSON array of lines, each matched by product id
 * and an optional variant. The first test adds, finds, increases, updates, removes, clears and
 * restores lines. The second puts unparsable JSON under the cartJson key of the prefs file and
 * checks how the cart methods cope.
 */
package com.sytelor.app.soorin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesCartTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = AppPreferences.getInstance(context);

    @Test
    public void cartAddIncreaseUpdateRemoveClearAndRestore() throws JSONException {
        prefs.addToCart("10", "Mug", "http://img/mug.png", "", "", 1, null, null);
        prefs.addToCart("20", "Shirt", "http://img/shirt.png", "500", "400", 1, "red", "21");

        JSONArray cart = prefs.getCartArray();
        assertEquals(2, cart.length());
        // Empty price strings are stored as "0".
        assertEquals("0", cart.getJSONObject(0).getString("regular_price"));
        assertTrue(prefs.isInCart("10", null));
        // Variant matching ignores case ("RED" finds the "red" line). A null or different variant
        // does not match a line that has one.
        assertTrue(prefs.isInCart("20", "RED"));
        assertFalse(prefs.isInCart("20", null));
        assertFalse(prefs.isInCart("20", "blue"));

        // increase adds to the count (1 + 2 = 3), whereas update sets it outright (5).
        prefs.increaseCartItemCount("10", 2, null);
        prefs.updateCartItemCount("20", 5, "red");
        cart = prefs.getCartArray();
        assertEquals(3, cart.getJSONObject(0).getInt("count"));
        assertEquals(5, cart.getJSONObject(1).getInt("count"));

        // Updating a line's count to 0 removes the line instead of keeping it with a count of
        // zero.
        prefs.updateCartItemCount("20", 0, "red");
        assertEquals(1, prefs.getCartArray().length());
        assertFalse(prefs.isInCart("20", "red"));

        prefs.clearCart();
        assertEquals(0, prefs.getCartArray().length());
        // restoreCart brings back the lines that clearCart removed, here the single mug line.
        prefs.restoreCart();
        assertEquals(1, prefs.getCartArray().length());
        assertTrue(prefs.isInCart("10", null));
    }

    @Test
    public void unparsableCartIsEmptiedByClear() {
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("cartJson", "{broken").commit();
        // isInCart answers false on broken JSON, whereas getCartArray throws JSONException.
        assertFalse(prefs.isInCart("10", null));
        try {
            prefs.getCartArray();
            fail("a broken cart must not parse");
        } catch (JSONException expected) {
        }
        prefs.clearCart();
        // Clearing a broken cart saves "[]" as the old cart, so the restore that follows leaves
        // the cart empty.
        assertEquals("[]", prefs.getOldCart());
        prefs.restoreCart();
        assertFalse(prefs.isInCart("10", null));
    }
}
