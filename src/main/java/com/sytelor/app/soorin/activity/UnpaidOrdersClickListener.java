package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the last orders, where unpaid ones can be found.
 */
class UnpaidOrdersClickListener implements View.OnClickListener {

    final ActivityCart activity;

    UnpaidOrdersClickListener(ActivityCart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ActivityLastOrders.class));
    }
}
