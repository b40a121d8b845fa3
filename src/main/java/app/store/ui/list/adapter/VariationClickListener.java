/*
 * Adds the tapped variation to the session cart, keyed by the product id and the variation's name,
 * then opens ActivityCart.
 */
package app.store.ui.list.adapter;

import android.content.Intent;
import android.view.View;

import app.store.ui.list.model.Variation;

import com.sytelor.app.soorin.activity.ActivityCart;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONException;

/**
 * Puts the picked variation in the cart (one more of it when it is there already) and opens the
 * cart.
 */
class VariationClickListener implements View.OnClickListener {

    final VariationAdapter adapter;
    final Variation variation;

    VariationClickListener(VariationAdapter adapter, Variation variation) {
        this.adapter = adapter;
        this.variation = variation;
    }

    @Override
    public void onClick(View v) {
        AppPreferences session = adapter.activity.session;
        // The attribute text serves, together with the item id, as the cart key, so two variations
        // with the same attribute text share one cart line.
        String name = variation.getName();
        try {
            if (session.isInCart(adapter.itemId, name)) {
                // Example: a line already in the cart with count 2 becomes 3; a new one is added
                // with count 1 and the variation's final price.
                session.increaseCartItemCount(adapter.itemId, 1, name);
            } else {
                session.addToCart(adapter.itemId, adapter.title, adapter.image, variation.regularPrice,
                        variation.getFinalPrice(), 1, name, variation.variationId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.activity.startActivity(new Intent(adapter.activity, ActivityCart.class));
    }
}
