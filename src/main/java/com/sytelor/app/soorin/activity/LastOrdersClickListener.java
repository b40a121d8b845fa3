package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the user's orders.
 */
class LastOrdersClickListener implements View.OnClickListener {

    final ProfileActivity activity;

    LastOrdersClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityLastOrders.class));
    }
}
