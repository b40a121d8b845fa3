package com.sytelor.app.soorin.activity;

/**
 * Opens the user's orders.
 */
class LastOrdersClickListener extends OpenScreenClickListener {

    LastOrdersClickListener(ProfileActivity activity) {
        // The intent is built once here; every tap starts that same one.
        super(activity, ActivityLastOrders.class);
    }
}
