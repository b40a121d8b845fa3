/*
 * Turns the cart stored in the session into one comma-separated id:count string and passes it to
 * the activity's payment page, after closing the confirmation dialog.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirms the purchase: sends the cart's item ids and counts ("id:count", comma-separated; the
 * variation's id for a variation) to the payment page.
 */
class BuyConfirmClickListener implements View.OnClickListener {

    final ActivityCart activity;
    final Dialog dialog;

    BuyConfirmClickListener(ActivityCart activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the cart is read, so a JSON error leaves no dialog open and no
        // payment page opened; the error is only printed.
        dialog.dismiss();
        try {
            JSONArray cart = activity.session.getCartArray();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < cart.length(); i++) {
                JSONObject line = cart.getJSONObject(i);
                if (ids.length() > 0) {
                    ids.append(',');
                }
                // A line {item_id "12", count 2} adds "12:2", and with variation_id "15" it adds
                // "15:2"; item_id is read even when a variation id exists, so a missing item_id or
                // count throws and stops the whole purchase.
                ids.append(line.optString("variation_id", line.getString("item_id"))).append(':').append(line.getInt("count"));
            }
            activity.openPaymentUrl(ids.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
