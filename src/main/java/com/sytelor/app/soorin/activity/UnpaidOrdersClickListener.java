package com.sytelor.app.soorin.activity;

/**
 * Opens the last orders, where unpaid ones can be found.
 */
class UnpaidOrdersClickListener extends OpenScreenClickListener {

    UnpaidOrdersClickListener(ActivityCart activity) {
        // Only the calling screen and the target screen are passed; nothing marks the orders as
        // unpaid.
        super(activity, ActivityLastOrders.class);
    }
}
