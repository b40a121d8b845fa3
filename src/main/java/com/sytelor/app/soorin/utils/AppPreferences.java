/*
 * Persists app settings, login state and a shopping cart in a private SharedPreferences file named
 * "prefs". Most getters return the stored string or a fixed fallback. Most setters write one key
 * through a shared editor with apply, which saves in the background. The cart is one JSON array
 * string under "cartJson"; every cart method parses the whole array, changes it and writes it
 * back, so the last write wins. clearCart copies the cart into "OldCart" before emptying it, and
 * restoreCart copies it back.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;

import ir.hadana.sr.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferences {
	/**
	 * Kept for the string-resource lookups that getShopDisplay, getWelcomeText and getBlogDisplay
	 * use as fallbacks.
	 */
	Context context;
	SharedPreferences prefs;
	/**
	 * Created once in the constructor and shared by the setters; each put is followed by apply, so
	 * each change is saved before the next one is queued.
	 */
	SharedPreferences.Editor editor;

	public AppPreferences(Context context) {
		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
		this.context = context;
	}

	/**
	 * Builds a new object on every call; instances share data only through the preferences file.
	 */
	public static AppPreferences getInstance(Context ctx) {
		return new AppPreferences(ctx);
	}

	public String getMainPageBg() {
		return prefs.getString("main_page_bg", "ffffff");
	}

	public void setLinkedIn(String param) {
		editor.putString("linkedIn", param).apply();
	}

	public String getOldCart() {
		return prefs.getString("OldCart", "[]");
	}

	/**
	 * Sets both keys that getUid and isLoggedIn read; logout resets them.
	 */
	public void login(String param) {
		editor.putString("uid", param).apply();
		editor.putBoolean("logged", true).apply();
		editor.apply();
	}

	/**
	 * A three-character value is doubled as a whole rather than per digit, so "0AF" comes back as
	 * "0AF0AF". A value of any other length is returned unchanged.
	 */
	public String getPrimaryColor() {
		String primary = prefs.getString("primary_color", "003FAB");
		if (primary.length() == 3) {
			primary = primary + primary;
		}
		return primary;
	}

	public void setMainPageBg(String param) {
		editor.putString("main_page_bg", param).apply();
	}

	public String getProductPoster() {
		return prefs.getString("product_poster", "");
	}

	public void setPrimaryColor(String param) {
		editor.putString("primary_color", param).apply();
	}

	public String getRulesId() {
		return prefs.getString("rulesID", "");
	}

	public void setProductPoster(String param) {
		editor.putString("product_poster", param).apply();
	}

	/**
	 * When nothing is stored, the fallback is read from a string resource and follows the
	 * context's resources.
	 */
	public String getShopDisplay() {
		return prefs.getString("shop_display", context.getString(R.string.shop_name));
	}

	public void setRulesId(String param) {
		editor.putString("rulesID", param).apply();
	}

	public String getShopPostType() {
		return prefs.getString("shop_post_type", "product");
	}

	public void setRulesPage(String param) {
		editor.putString("rules_page", param).apply();
	}

	public String getShopStatus() {
		return prefs.getString("shop_status", "");
	}

	public void setShopDisplay(String param) {
		editor.putString("shop_display", param).apply();
	}

	public String getShopTaxonomyApp() {
		return prefs.getString("shop_taxonomy_app", "product_cat");
	}

	/**
	 * Blank, "false" and "null" in any case are ignored, so the getter keeps returning the last
	 * accepted value or "product". setShopTaxonomyApp, setBlogPostTypeApp and setBlogTaxonomyApp
	 * filter input the same way.
	 */
	public void setShopPostType(String param) {
		if (!param.equalsIgnoreCase("") && !param.equalsIgnoreCase("false") && !param.equalsIgnoreCase("null")) {
			editor.putString("shop_post_type", param).apply();
		}
	}

	public String getScheme() {
		return prefs.getString("scheme", "http://");
	}

	public void setShopStatus(String param) {
		editor.putString("shop_status", param).apply();
	}

	public String getSmsPanel() {
		return prefs.getString("sms_panel", "email");
	}

	public void setShopTaxonomyApp(String param) {
		if (!param.equalsIgnoreCase("") && !param.equalsIgnoreCase("false") && !param.equalsIgnoreCase("null")) {
			editor.putString("shop_taxonomy_app", param).apply();
		}
	}

	public String getSplashBg() {
		return prefs.getString("splashBg", "");
	}

	public void setScheme(String param) {
		editor.putString("scheme", param).apply();
	}

	public String getSplashColor() {
		return prefs.getString("splash_color", "003FAB");
	}

	public void setSmsPanel(String param) {
		editor.putString("sms_panel", param).apply();
	}

	public String getSplashText() {
		return prefs.getString("splash_text", "ffffff");
	}

	public void setSplashBg(String param) {
		editor.putString("splashBg", param).apply();
	}

	public String getSupportText() {
		return prefs.getString("support_text", "");
	}

	public void setSplashColor(String param) {
		editor.putString("splash_color", param).apply();
	}

	/**
	 * A missing key yields "", which does not parse, so an absent or malformed value gives an
	 * empty JSONObject instead of an exception. getTransportFee behaves the same way.
	 */
	public JSONObject getTax() {
		try {
			return new JSONObject(prefs.getString("tax", ""));
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	public void setSplashText(String param) {
		editor.putString("splash_text", param).apply();
	}

	public String getTelegram() {
		return prefs.getString("telegram", "");
	}

	public void setSupportText(String param) {
		editor.putString("support_text", param).apply();
	}

	public String getToolbarColor() {
		return prefs.getString("toolbar_color", "ffffff");
	}

	public void setTelegram(String param) {
		editor.putString("telegram", param).apply();
	}

	public String getToolbarLogo() {
		return prefs.getString("toolbar_logo", "");
	}

	public void setToolbarColor(String param) {
		editor.putString("toolbar_color", param).apply();
	}

	public String getToolbarStyle() {
		return prefs.getString("toolbar_style", "");
	}

	public void setToolbarLogo(String param) {
		editor.putString("toolbar_logo", param).apply();
	}

	public String getToolbarText() {
		return prefs.getString("toolbar_text", "003FAB");
	}

	public void setToolbarStyle(String param) {
		editor.putString("toolbar_style", param).apply();
	}

	public JSONObject getTransportFee() {
		try {
			return new JSONObject(prefs.getString("transport_fee", ""));
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	public void setToolbarText(String param) {
		editor.putString("toolbar_text", param).apply();
	}

	public String getTwitter() {
		return prefs.getString("twitter", "");
	}

	public void setTwitter(String param) {
		editor.putString("twitter", param).apply();
	}

	public String getUid() {
		return prefs.getString("uid", "");
	}

	public void setUserEmail(String param) {
		editor.putString("userEmail", param).apply();
	}

	public String getUserNumber() {
		return prefs.getString("userNumber", "");
	}

	public void setUserNumber(String param) {
		editor.putString("userNumber", param).apply();
	}

	public String getWelcomeText() {
		return prefs.getString("welcome_text", context.getString(R.string.welcome));
	}

	public void setWelcomeText(String param) {
		editor.putString("welcome_text", param).apply();
	}

	/**
	 * The current cart is saved to "OldCart" first so that restoreCart can bring it back. If the
	 * stored cart does not parse, that copy is skipped, but the cart is still emptied.
	 */
	public void clearCart() {
		try {
			editor.putString("OldCart", getCartArray().toString()).apply();
		} catch (Exception e) {
		}
		editor.putString("cartJson", "[]").apply();
	}

	public void setAboutId(String param) {
		editor.putString("aboutID", param).apply();
	}

	/**
	 * Sets the quantity of a matching cart line. Lines match on item_id, ignoring case, and on
	 * variation: a null variation matches only lines stored without one. A count of 0 removes each
	 * matching line instead of storing zero.
	 */
	public void updateCartItemCount(String item_id, int count, String variation) throws JSONException {
		// The default "[]" makes a cart that was never stored behave as an empty one.
		String oldCart = prefs.getString("cartJson", "[]");
		JSONArray array = new JSONArray(oldCart);
		JSONObject arrayItem = null;
		int size = 0;

		// A count of 0 deletes matching lines. A null variation matches only lines stored without
		// one, while any non-null variation, including "", is compared with the stored value.
		if (count == 0) {
			while (size < array.length()) {
				if (array.getJSONObject(size).getString("item_id").equalsIgnoreCase(item_id)) {
					// isNull is checked before getString, so lines without a variation never reach
					// getString, which throws on a missing key.
					if ((!array.getJSONObject(size).isNull("variation") && variation != null) && array.getJSONObject(size).getString("variation").equalsIgnoreCase(variation)) {
						// Decrementing the index after remove makes the following size++ revisit
						// the same slot, which now holds the next line. For example, removing
						// index 1 of three lines moves the old index 2 into slot 1, and that line
						// is checked next.
						array.remove(size--);
					} else if (variation == null && array.getJSONObject(size).isNull("variation")) {
						array.remove(size--);
					}

				}
				size++;
			}
			String updatedCart = array.toString();
			prefs.edit().putString("cartJson", updatedCart).apply();
		} else {
			// In this branch an empty variation is treated like null, so it updates only lines
			// stored without a variation. Every matching line gets the new count, and when no line
			// matches, nothing is added.
			while (size < array.length()) {
				arrayItem = array.getJSONObject(size);
				if (variation != null && !variation.equalsIgnoreCase("") && !arrayItem.isNull("variation")) {
					if (arrayItem.getString("item_id").equalsIgnoreCase(item_id) && arrayItem.getString("variation").equalsIgnoreCase(variation)) {
						arrayItem.remove("count");
						arrayItem.put("count", count);
						array.put(size, arrayItem);
					}
				} else if ((variation == null || variation.equalsIgnoreCase("")) && arrayItem.isNull("variation")) {
					if (arrayItem.getString("item_id").equalsIgnoreCase(item_id)) {
						arrayItem.remove("count");
						arrayItem.put("count", count);
						array.put(size, arrayItem);
					}
				}

				size++;
			}
		}
		String updatedCart = array.toString();
		prefs.edit().putString("cartJson", updatedCart).apply();
	}

	/**
	 * Always appends a new line, even when the same item and variation are already present;
	 * updateCartItemCount and increaseCartItemCount change existing lines, and isInCart reports
	 * whether one exists. Prices are stored as strings, and an empty regular price becomes "0".
	 */
	public void addToCart(String item_id, String title, String imglink, String regular_price, String sale_price, int count, String variation, String variation_id)
			throws JSONException {
		if (regular_price.equalsIgnoreCase(""))
			regular_price = "0";
		if (sale_price.equalsIgnoreCase(""))
			sale_price = "";

		String oldCart = prefs.getString("cartJson", "[]");
		JSONArray array = new JSONArray(oldCart);
		JSONObject obj = new JSONObject();
		obj.put("item_id", item_id);
		obj.put("count", count);
		obj.put("title", title);
		obj.put("imglink", imglink);
		obj.put("regular_price", regular_price);
		obj.put("sale_price", sale_price);
		// Leaving out the key when variation is null is what makes isNull("variation") true for
		// this line in the matching methods.
		if (null != variation) {
			obj.put("variation", variation);
		}
		if (null != variation_id) {
			// variation_id is stored but never used for matching, which goes by the variation text
			// only.
			obj.put("variation_id", variation_id);
		}
		array.put(obj);

		String updatedCart = array.toString();

		prefs.edit().putString("cartJson", updatedCart).apply();
	}

	public void setTax(JSONObject param) {
		editor.putString("tax", param.toString()).apply();
	}

	public void setWoocommerceEnabled(boolean param) {
		editor.putBoolean("woocommerce_enable", param).apply();
	}

	/**
	 * Returns false when the cart is empty or cannot be parsed. Lines without a variation match on
	 * item_id. Lines with a variation match on item_id and on the variation value.
	 */
	public boolean isInCart(String item_id, String variation) {
		String oldCart = prefs.getString("cartJson", "[]");
		boolean inCart = false;

		try {
			JSONArray array = new JSONArray(oldCart);
			if (array.length() == 0) {
				inCart = false;
			} else {
				for (int i = 0; i < array.length(); i++) {
					// Unlike updateCartItemCount and increaseCartItemCount, this method does not
					// treat an empty variation as null: it matches only lines whose stored
					// variation is empty. Comparisons ignore case, and the loop stops at the first
					// match.
					if (array.getJSONObject(i).isNull("variation") && variation == null) {
						if (array.getJSONObject(i).getString("item_id").equalsIgnoreCase(item_id)) {
							inCart = true;
							break;
						}
					} else if (variation != null && !array.getJSONObject(i).isNull("variation")) {
						if (array.getJSONObject(i).getString("item_id").equalsIgnoreCase(item_id) && array.getJSONObject(i).getString("variation").equalsIgnoreCase(variation)) {
							inCart = true;
							break;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return inCart;
	}

	public String getWhats() {
		return prefs.getString("whats", "");
	}

	public void setWhats(String param) {
		editor.putString("whats", param).apply();
	}

	public String getAboutId() {
		return prefs.getString("aboutID", "");
	}

	public void setAparat(String param) {
		editor.putString("aparat", param).apply();
	}

	/**
	 * Adds count to the stored count of every line matching item_id and variation, treating an
	 * empty variation as null; for example, a stored 2 with count 3 becomes 5. Nothing is added
	 * when no line matches, and a negative count lowers the value but never removes the line.
	 */
	public void increaseCartItemCount(String item_id, int count, String variation) throws JSONException {
		String oldCart = prefs.getString("cartJson", "[]");
		JSONArray array = new JSONArray(oldCart);
		JSONObject arrayItem = null;
		int size = 0;
		while (size < array.length()) {
			arrayItem = array.getJSONObject(size);
			if (variation != null && !variation.equalsIgnoreCase("") && !arrayItem.isNull("variation")) {
				if (arrayItem.getString("item_id").equalsIgnoreCase(item_id) && arrayItem.getString("variation").equalsIgnoreCase(variation)) {
					// getInt throws JSONException if the line has no count or a non-numeric one,
					// which aborts the whole update before anything is written.
					int old = arrayItem.getInt("count");
					arrayItem.remove("count");
					arrayItem.put("count", old + count);
					array.put(size, arrayItem);
				}
			} else if ((variation == null || variation.equalsIgnoreCase("")) && arrayItem.isNull("variation")) {
				if (arrayItem.getString("item_id").equalsIgnoreCase(item_id)) {
					int old = arrayItem.getInt("count");
					arrayItem.remove("count");
					arrayItem.put("count", old + count);
					array.put(size, arrayItem);
				}
			}
			size++;
		}
		String updatedCart = array.toString();
		prefs.edit().putString("cartJson", updatedCart).apply();

	}

	public void setTransportFee(JSONObject param) {
		editor.putString("transport_fee", param.toString()).apply();
	}

	public void setYoutube(String param) {
		editor.putString("youtube", param).apply();
	}

	public boolean isWoocommerceEnabled() {
		return prefs.getBoolean("woocommerce_enable", false);
	}

	public String getAparat() {
		return prefs.getString("aparat", "");
	}

	public void setAppLogo(String param) {
		editor.putString("app_logo", param).apply();
	}

	public String getYoutube() {
		return prefs.getString("youtube", "");
	}

	public String getAppLogo() {
		return prefs.getString("app_logo", "");
	}

	public void setMotto(String param) {
		editor.putString("motto", param).apply();
	}

	public boolean isLoggedIn() {
		return prefs.getBoolean("logged", false);
	}

	public String getMotto() {
		return prefs.getString("motto", "");
	}

	public void setAppName(String param) {
		editor.putString("app_name", param).apply();
	}

	/**
	 * Reading this flag also sets it. The first call while the flag is unset returns false and
	 * stores true, so every later call returns true, even within the same run.
	 */
	public boolean isSecondTime() {
		Boolean ranBefore = prefs.getBoolean("is_second_time", false);
		if (!ranBefore) {
			// first time
			editor.putBoolean("is_second_time", true).apply();
			return false;
		} else {
			return true;
		}
	}

	public String getAppName() {
		return prefs.getString("app_name", "");
	}

	public void setBlogDisplay(String param) {
		editor.putString("blog_display", param).apply();
	}

	/**
	 * Only the login keys are reset; the cart and the other settings stay as they are.
	 */
	public void logout() {
		editor.putString("uid", "").apply();
		editor.putBoolean("logged", false).apply();
		editor.apply();
	}

	public String getBlogDisplay() {
		return prefs.getString("blog_display", context.getString(R.string.blog_name));
	}

	public void setBlogPostTypeApp(String param) {
		if (!param.equalsIgnoreCase("") && !param.equalsIgnoreCase("false") && !param.equalsIgnoreCase("null")) {
			editor.putString("blog_post_type_app", param).apply();
		}

	}

	/**
	 * "OldCart" is left in place, so restoring twice gives the same cart. Before any clearCart it
	 * falls back to "[]", which empties the cart.
	 */
	public void restoreCart() {
		String oldCart = getOldCart();
		editor.putString("cartJson", oldCart).apply();
	}

	public String getBlogPostTypeApp() {
		return prefs.getString("blog_post_type_app", "post");
	}

	public void setBlogPoster(String param) {
		editor.putString("blog_poster", param).apply();
	}

	public String getBlogPoster() {
		return prefs.getString("blog_poster", "");
	}

	public void setBlogPublishDate(String param) {
		editor.putString("blog_publish_date", param).apply();
	}

	public String getBlogPublishDate() {
		return prefs.getString("blog_publish_date", "");
	}

	public void setBlogStatus(String param) {
		editor.putString("blog_status", param).apply();
	}

	public String getBlogStatus() {
		return prefs.getString("blog_status", "");
	}

	public void setBlogTaxonomyApp(String param) {
		if (!param.equalsIgnoreCase("") && !param.equalsIgnoreCase("false") && !param.equalsIgnoreCase("null")) {
			editor.putString("blog_taxonomy_app", param).apply();
		}

	}

	public String getBlogTaxonomyApp() {
		return prefs.getString("blog_taxonomy_app", "category");
	}

	public void setNavBar(String param) {
		editor.putString("nav_bar", param).apply();
	}

	/**
	 * Unlike isInCart, this method lets a failure to parse the stored cart reach the caller as a
	 * JSONException.
	 */
	public JSONArray getCartArray() throws JSONException {
		String cartJson = prefs.getString("cartJson", "[]");
		JSONArray array = new JSONArray(cartJson);
		return array;
	}

	public void setCartStatus(String param) {
		editor.putString("cart_status", param).apply();
	}

	public String getCartStatus() {
		return prefs.getString("cart_status", "");
	}

	public void setCheshmak(String param) {
		editor.putString("cheshmak", param).apply();
	}

	public String getCheshmak() {
		return prefs.getString("cheshmak", "");
	}

	public void setCurrency(String param) {
		// Html.fromHtml turns HTML entities into plain characters before saving, so "&amp;" is
		// stored as "&".
		param = Html.fromHtml(param).toString();
		editor.putString("currency", param).apply();
	}

	public String getCurrency() {
		return prefs.getString("currency", "تومان");
	}

	public void setDefaultImage(String param) {
		editor.putString("def_img", param).apply();
	}

	public String getDefaultImage() {
		return prefs.getString("def_img", "");
	}

	public void setDesignBlog(String param) {
		editor.putString("design_blog", param).apply();
	}

	public String getDesignBlog() {
		return prefs.getString("design_blog", "");
	}

	public void setSingleShop(String param) {
		editor.putString("single_shop", param).apply();
	}

	public String getSingleShop() {
		return prefs.getString("single_shop", "");
	}

	public void setDrawerBg(String param) {
		editor.putString("drawer_bg", param).apply();
	}

	public String getDrawerBg() {
		return prefs.getString("drawer_bg", "");
	}

	public void setFacebook(String param) {
		editor.putString("facebook", param).apply();
	}

	public String getFacebook() {
		return prefs.getString("facebook", "");
	}

	public void setFontApp(String param) {
		editor.putString("font_app", param).apply();
	}

	public String getFontApp() {
		return prefs.getString("font_app", "ir_yekan");
	}

	public void setGuestCheckout(String param) {
		editor.putString("guest_checkout", param).apply();
	}

	public String getGuestCheckout() {
		return prefs.getString("guest_checkout", "");
	}

	public void setIndex(String param) {
		editor.putString("index", param).apply();
	}

	public String getIndex() {
		return prefs.getString("index", "");
	}

	public void setInstagram(String param) {
		editor.putString("instagram", param).apply();
	}

	public String getInstagram() {
		return prefs.getString("instagram", "");
	}

	public void setItemStyleApp(String param) {
		editor.putString("item_style_app", param).apply();
	}

	public String getLinkedIn() {
		return prefs.getString("linkedIn", "");
	}

	/**
	 * Uses a fresh editor from prefs instead of the shared field; the value still goes to the same
	 * file.
	 */
	public void setActivity(String param) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("activity", param).apply();
	}

}
