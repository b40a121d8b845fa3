/*
 * Handles the settings answer. It hides loading and copies each settings key into the session in a
 * fixed order, then redraws the toolbar, titles it with the stored app name and loads the home
 * list. A missing or mistyped key throws JSONException, which logs the trace, shows a not-set-up
 * toast and offers a retry.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import ir.hadana.sr.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the settings the app reads and shows the home list again; an unreadable answer offers
 * the retry.
 */
class SettingsResponseListener implements com.android.volley.Response.Listener<String> {

    final MainActivity activity;

    SettingsResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject settings = new JSONObject(response);
            // Keys are stored one at a time. A failure partway leaves the earlier values saved in
            // the session while the later ones keep what they held before.
            activity.session.setAppName(settings.getString("app_name"));
            activity.session.setScheme(settings.getString("scheme"));
            activity.session.setMainPageBg(settings.getString("main_page_bg"));
            activity.session.setPrimaryColor(settings.getString("primary_color"));
            activity.session.setToolbarColor(settings.getString("toolbar_color"));
            activity.session.setToolbarText(settings.getString("toolbar_text"));
            activity.session.setFontApp(settings.getString("font_app"));
            activity.session.setCurrency(settings.getString("currency"));
            activity.session.setCheshmak(settings.getString("cheshmak"));
            // getBoolean accepts a JSON boolean or the strings "true" and "false" in any letter
            // case; any other value throws.
            activity.session.setWoocommerceEnabled(settings.getBoolean("woocommerce_enable"));
            activity.session.setShopStatus(settings.getString("shop_status"));
            activity.session.setBlogStatus(settings.getString("blog_status"));
            activity.session.setShopDisplay(settings.getString("shop_display"));
            activity.session.setBlogDisplay(settings.getString("blog_display"));
            activity.session.setBlogPublishDate(settings.getString("blog_publish_date"));
            activity.session.setDesignBlog(settings.getString("design_blog"));
            activity.session.setSingleShop(settings.getString("single_shop"));
            activity.session.setGuestCheckout(settings.getString("guest_checkout"));
            // "tax" and "transport_fee" must be JSON objects and "index" a JSON array. The array
            // is stored as its JSON text.
            activity.session.setTax(settings.getJSONObject("tax"));
            activity.session.setTransportFee(settings.getJSONObject("transport_fee"));
            activity.session.setIndex(settings.getJSONArray("index").toString());
            activity.session.setSmsPanel(settings.getString("sms_panel"));
            activity.session.setRulesId(settings.getString("rules_id"));
            // These steps run only after every key has been stored, so the title reads the app
            // name just saved.
            activity.refreshToolbar();
            activity.setToolbarTitle(activity, activity.session.getAppName());
            activity.loadArchiveList();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.admin_doesnt_setup), Toast.LENGTH_SHORT).show();
            activity.showRetry(new MainErrorRetryRunnable(activity));
        }
    }
}
