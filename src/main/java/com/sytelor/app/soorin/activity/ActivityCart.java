/*
 * Cart screen that lists the items stored in the session and shows the estimated total and the tax
 * and transport notes. It also checks out by opening a payment URL in the default browser.
 * loadCart turns the session cart JSON into CartItem objects and hands them to a CartAdapter,
 * which is created once and updated with setItems afterwards. It then calls updateTotal, which
 * reads the total back from that adapter. loadCart runs in onCreate and again in onResume, so on
 * first start it runs twice, and returning to the screen always shows the current cart.
 * openPaymentUrl builds the payment link and clears the session cart right after launching the
 * browser.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.store.ui.list.adapter.CartAdapter;
import app.store.ui.list.model.CartItem;

import com.sytelor.app.soorin.utils.General;
import com.sytelor.app.soorin.utils.PriceUtils;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCart extends BaseActivity {

    RecyclerView cartRecycler;
    /**
     * Only cleared in onResume. removeCallbacksAndMessages(null) drops every pending callback and
     * message on it before the cart is reloaded.
     */
    Handler handler;
    TextView amountTv;
    TextView taxTv;
    TextView transportTv;

    // Opens the payment page for the given items in the default browser
    void openPaymentUrl(String itemIds) {

        // Guests are sent as userId "0". Logged-in users send their session uid.
        String userId = "0";
        if (session.isLoggedIn()) {
            userId = session.getUid();
        }


        // NO_WRAP keeps a newline out of the query string, and Uri.encode escapes "+", "/" and "=".
        String strBase64 = Base64.encodeToString(itemIds.getBytes(), Base64.NO_WRAP);


        // For an itemIds value of "12,15", the Base64 text is "MTIsMTU=", and after Uri.encode it
        // is "MTIsMTU%3D" in the ids parameter.
        String sendLink = General.getInstance().getBaseUrl() + "?ids=" + Uri.encode(strBase64) + "&&userId=" + userId;


        Intent pageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(
                pageIntent, PackageManager.MATCH_DEFAULT_ONLY);

        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sendLink));
        launchIntent.setComponent(new ComponentName(
                resolveInfo.activityInfo.applicationInfo.packageName,
                resolveInfo.activityInfo.name));

        startActivity(launchIntent);


        // The cart is cleared as soon as the browser is launched, before any payment result is
        // known.
        session.clearCart();


    }

    /**
     * The amount is formatted and put in place of the "xxxx" placeholder along with the currency.
     * The yes and no buttons get this activity and the dialog, so they can close it.
     */
    void showBuyDialog(final String amount) {

        String amountStr = PriceUtils.formatPrice(amount);

        String text = getString(R.string.are_you_sure_pay);

        text = text.replace("xxxx", amountStr + " " + session.getCurrency() + " ");

        final Dialog newDialog = new Dialog(this);
        newDialog.setContentView(R.layout.dialog_buy);


        // The session stores the primary colour without a leading "#". Color.parseColor throws
        // IllegalArgumentException if the stored value is not a valid hex colour.
        newDialog.findViewById(R.id.view_side_related_text).setBackgroundColor(Color.parseColor("#" + session.getPrimaryColor()));
        TextView payTextTv = newDialog.findViewById(R.id.text);
        payTextTv.setText(text);

        TextView topTitle = newDialog.findViewById(R.id.top_title);
        topTitle.setTextColor(Color.parseColor("#" + session.getPrimaryColor()));

        newDialog.findViewById(R.id.yes).setOnClickListener(new BuyConfirmClickListener(this, newDialog));

        newDialog.findViewById(R.id.no).setOnClickListener(new BuyCancelClickListener(this, newDialog));

        newDialog.show();

    }

    /**
     * Keeps the base setup but hides this icon on the cart screen.
     */
    @Override
    public void setupToolbarIcon(ImageView imageView) {
        super.setupToolbarIcon(imageView);
        imageView.setVisibility(View.GONE);
    }


    /**
     * Fills the tax and transport labels from their session JSON objects. An empty object leaves a
     * label as the layout defined it. A missing "type", "percent", "custom" or "constant" key
     * throws, and the catch leaves that label as it was.
     */
    private void showCostLabels() {

        JSONObject data = session.getTax();
        if (data.length() != 0) {
            try {
                String type = data.get("type").toString();

                // An empty type, "no_tax" or any unknown type hides the label. "percent_tax" with
                // percent "9" puts "9%" in place of "xxx".
                if (type.equalsIgnoreCase("") || type.equalsIgnoreCase("no_tax")) {
                    taxTv.setVisibility(View.GONE);
                } else if (type.equalsIgnoreCase("percent_tax")) {
                    String percent = data.get("percent").toString();

                    taxTv.setText(getString(R.string.tax_percent_text).replace("xxx", percent + "%"));

                } else if (type.equalsIgnoreCase("custom_tax")) {
                    final String content = data.get("custom").toString();

                    // The underlined "show details" text marks the label as clickable. The
                    // listener gets the custom content to show.
                    taxTv.setText(Html.fromHtml(getString(R.string.tax_will_added) + " " + "<u>" + getString(R.string.show_details) + "</u>"));

                    taxTv.setOnClickListener(new TaxDetailsClickListener(this, content));
                } else {
                    taxTv.setVisibility(View.GONE);
                }
            } catch (Exception ex) {

            }
        }

        data = session.getTransportFee();
        if (data.length() != 0) {
            try {
                String type = data.get("type").toString();

                // Same mapping as tax, plus "constant_transport", which shows a fixed fee such as
                // "5000" followed by the currency and a note.
                if (type.equalsIgnoreCase("") || type.equalsIgnoreCase("no_transport")) {
                    transportTv.setVisibility(View.GONE);
                } else if (type.equalsIgnoreCase("percent_transport")) {
                    String percent = data.get("percent").toString();

                    transportTv.setText(getString(R.string.transport_example_text).replace("xxx", percent + "%"));

                } else if (type.equalsIgnoreCase("custom_transport")) {
                    final String content = data.get("custom").toString();

                    transportTv.setText(Html.fromHtml(getString(R.string.transport_fee_will_add) + " " + "<u>" + getString(R.string.show_details) + "</u>"));

                    transportTv.setOnClickListener(new TransportDetailsClickListener(this, content));
                } else if (type.equalsIgnoreCase("constant_transport")) {
                    String constant = data.get("constant").toString();

                    transportTv.setText(constant + " " + session.getCurrency() + " " + getString(R.string.transport_fee_constant));
                } else {
                    transportTv.setVisibility(View.GONE);
                }
            } catch (Exception ex) {

            }
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentLayout(R.layout.activity_cart);

        cartRecycler = findViewById(R.id.recyclerViewCart);

        amountTv = findViewById(R.id.amount_all_tv);
        taxTv = findViewById(R.id.tax_tv);
        transportTv = findViewById(R.id.transport_tv);


        initToolbar(this, getString(R.string.cart));

        setupToolbarIcons();


        // The cost labels are set once, here. Unlike the item list, they are not refreshed in
        // onResume.
        showCostLabels();


        findViewById(R.id.buyCart).setOnClickListener(new BuyCartClickListener(this));


        findViewById(R.id.close_cart).setOnClickListener(new CloseCartClickListener(this));


        loadCart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        loadCart();
    }


    /**
     * Each cart entry must have item_id, an integer count, title, imglink, regular_price and
     * sale_price. variation and variation_id are optional. A JSONException on any entry skips the
     * rest of the load, including updateTotal.
     */
    public void loadCart() {

        try {
            JSONArray data = session.getCartArray();
            List<CartItem> items = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject jobj = data.getJSONObject(i);
                CartItem item = new CartItem();
                item.setItemId(jobj.getString("item_id"));
                item.setCount(String.valueOf(jobj.getInt("count")));
                item.setTitle(jobj.getString("title"));
                item.setImageLink(jobj.getString("imglink"));
                item.setRegularPrice(jobj.getString("regular_price"));
                item.setSalePrice(jobj.getString("sale_price"));

                if (!jobj.isNull("variation"))
                    item.variation = jobj.getString("variation");
                if (!jobj.isNull("variation_id"))
                    item.variationId = jobj.get("variation_id").toString();

                items.add(item);
            }


            if (items.size() > 0) {
                findViewById(R.id.no_item_in_cart).setVisibility(View.GONE);

                // The adapter is created on the first load only. Later loads swap its items, so
                // the list keeps its layout manager.
                if (cartRecycler.getAdapter() != null) {

                    ((CartAdapter) cartRecycler.getAdapter()).setItems(items);
                } else {
                    findViewById(R.id.no_item_in_cart).setVisibility(View.GONE);
                    CartAdapter adapter = new CartAdapter(this, items);

                    LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

                    cartRecycler.setLayoutManager(linearManager);
                    cartRecycler.setAdapter(adapter);
                }
            } else {
                findViewById(R.id.no_item_in_cart).setVisibility(View.VISIBLE);
                // An existing adapter is given the empty list so stale rows disappear.
                if (cartRecycler.getAdapter() != null)
                    ((CartAdapter) cartRecycler.getAdapter()).setItems(items);
                String cartTxt = session.getOldCart();
                // The old cart is compared as text, so only the exact string "[]" counts as empty
                // and hides the reload option.
                if (cartTxt.equalsIgnoreCase("[]")) {
                    findViewById(R.id.reloadLastCart_ll).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.reloadLastCart_ll).setVisibility(View.VISIBLE);
                    findViewById(R.id.reloadLastCart_ll).setOnClickListener(new ReloadLastCartClickListener(this));
                }

                // The unpaid-orders click handler is attached only when the cart is empty.
                findViewById(R.id.un_paid_ll).setOnClickListener(new UnpaidOrdersClickListener(this));

            }


            updateTotal();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the total from the adapter. If there is no adapter yet or the total is null or empty,
     * the amount label is left as it was.
     */
    void updateTotal() {
        String amount = "";

        if (cartRecycler.getAdapter() != null)
            amount = ((CartAdapter) cartRecycler.getAdapter()).getTotalAmount();

        if (amount != null && amount.length() > 0) {
            String amountStr = PriceUtils.formatPrice(amount);
            amountTv.setText(getString(R.string.evaluate_amount).replace("xxxx", amountStr) + " " + session.getCurrency());
        }
    }
}
