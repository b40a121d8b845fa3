package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Fills the shipping form from the billing address and saves it.
 */
class RequestBillingClickListener implements View.OnClickListener {

    final ActivityAddresses activity;

    RequestBillingClickListener(ActivityAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the billing address is read here; filling and saving are left to fetchAddress.
        activity.fetchAddress("billing", true);
    }
}
