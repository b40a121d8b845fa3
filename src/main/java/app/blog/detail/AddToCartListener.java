/*
 * Handles a tap on a product's add-to-cart control, using the product JSON and string flags
 * captured when the listener was built. If guest checkout is not allowed, the user must be logged
 * in; anyone else is sent to the login screen and nothing is added. A product with variations
 * opens a variation-picking screen, which receives the id, title, image and variation array. A
 * plain product is added to the stored cart, or its count is raised, and then the cart screen
 * opens.
 */
package app.blog.detail;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sytelor.app.soorin.activity.ActivityCart;
import com.sytelor.app.soorin.activity.ActivityVariation;
import com.sytelor.app.soorin.activity.LoginActivity;
import com.sytelor.app.soorin.utils.AppPreferences;

import ir.hadana.sr.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddToCartListener implements View.OnClickListener {
    final ProductSingleFragment fragment;
    final JSONObject item;
    /**
     * Compared with "true" exactly, so "True" or "TRUE" counts as a product without variations.
     */
    final String hasVariations;
    /**
     * Compared with "true" ignoring case, unlike hasVariations.
     */
    final String onSale;
    final String itemId;
    final String itemTitle;

    AddToCartListener(ProductSingleFragment productSingleFragment, JSONObject jsonObject, String hasVariation, String onSaleItem, String productId, String title) {
        this.fragment = productSingleFragment;
        this.item = jsonObject;
        this.hasVariations = hasVariation;
        this.onSale = onSaleItem;
        this.itemId = productId;
        this.itemTitle = title;
    }

    @Override
    public void onClick(View view) {
        boolean canAdd = true;
        // A guest-checkout setting of "yes", in any case, lets anyone add; any other value makes
        // the login state decide.
        if (!fragment.settings.getGuestCheckout().equalsIgnoreCase("yes")) {
            canAdd = fragment.settings.isLoggedIn();
            if (!canAdd) {
                // canAdd stays false here, so after the login screen starts, the block below is
                // skipped and this tap adds nothing.
                Toast.makeText(fragment.getActivity(), R.string.you_should_login_first, Toast.LENGTH_SHORT).show();
                Intent loginIntent = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(loginIntent);
            }
        }

        if (canAdd) {
            String image;
            try {

                // The image is read before either branch, so a product JSON without "image" throws
                // to the outer catch and no screen opens.
                image = item.get("image").toString();
                if (hasVariations.equals("true")) {

                    try {
                        // A missing "variation_array" is caught by the empty inner catch, so the
                        // tap ends without opening any screen.
                        JSONArray variationArr = item.getJSONArray("variation_array");

                        // start activity
                        Intent intent = new Intent(fragment.getActivity(), ActivityVariation.class);
                        intent.putExtra("itemId", itemId);
                        intent.putExtra("variation", variationArr.toString());
                        intent.putExtra("image", image);
                        intent.putExtra("title", itemTitle);
                        fragment.startActivity(intent);

                    } catch (Exception e) {
                    }


                } else {

                    // The regular price is always passed on unchanged. The final price becomes
                    // sale_price only when onSale is "true"; for example, regular 100 and sale 80
                    // on sale give addToCart 100 and 80, and off sale they give 100 and 100.
                    final String regularPrice = item.get("regular_price").toString();
                    // define final price (sale price & price)
                    String finalPrice = regularPrice;
                    if (onSale.equalsIgnoreCase("true")) {
                        finalPrice = item.get("sale_price").toString();
                    }
                    AppPreferences settings = AppPreferences.getInstance(fragment.getActivity());

                    // An id already in the cart has its count raised by one instead of getting a
                    // second entry; null is passed as the second argument in both calls.
                    if (settings.isInCart(itemId, null)) {

                        settings.increaseCartItemCount(itemId, 1, null);

                    } else {
                        settings.addToCart(itemId, itemTitle, image, regularPrice, finalPrice, 1, null, null);
                    }
                    // The cart screen opens both after a new add and after a count increase.
                    Intent intent = new Intent(fragment.getActivity(), ActivityCart.class);
                    fragment.startActivity(intent);

                }//End if Else First Check

            } catch (JSONException e) {
                // Only JSON lookup failures reach here; they are printed and the tap ends with
                // nothing added.
                e.printStackTrace();
            }
        }
    }
}
