package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the orders request.
 */
class OrdersErrorListener implements com.android.volley.Response.ErrorListener {

    final ActivityLastOrders activity;

    OrdersErrorListener(ActivityLastOrders activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Every error kind gets the same retry, which fetches through the activity this listener
        // holds.
        activity.showRetry(new OrdersErrorRetryRunnable(this));
    }
}
