package com.sytelor.app.soorin.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the address chosen in the dialog: the first item is billing, the second shipping.
 */
class AddressTypeSelectListener implements DialogInterface.OnClickListener {

    final ProfileActivity activity;

    AddressTypeSelectListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ActivityAddresses.class);
        // Any index other than 0 opens shipping, so the items in AddressesClickListener must stay
        // in the order billing, then shipping.
        intent.putExtra("type", which == 0 ? "billing" : "shipping");
        activity.startActivity(intent);
    }
}
