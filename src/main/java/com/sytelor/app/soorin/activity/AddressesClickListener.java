/*
 * Click handler that shows a two-item list dialog; the item order here must match
 * AddressTypeSelectListener, which treats index 0 as billing and any other index as shipping.
 */
package com.sytelor.app.soorin.activity;

import android.app.AlertDialog;
import android.view.View;

import ir.hadana.sr.android.R;

/**
 * Asks which address to edit, billing or shipping.
 */
class AddressesClickListener implements View.OnClickListener {

    final ProfileActivity activity;

    AddressesClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.addresses)
                .setItems(new String[]{activity.getString(R.string.billing_address), activity.getString(R.string.shipping_address)},
                        new AddressTypeSelectListener(activity))
                .show();
    }
}
