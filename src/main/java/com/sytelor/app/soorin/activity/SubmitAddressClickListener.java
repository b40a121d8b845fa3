/*
 * Calls the activity's saveAddress on click. A JSONException from it is only printed, so the user
 * sees no message in that case.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import org.json.JSONException;

/**
 * Saves the address form.
 */
class SubmitAddressClickListener implements View.OnClickListener {

    final ActivityAddresses activity;

    SubmitAddressClickListener(ActivityAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.saveAddress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
