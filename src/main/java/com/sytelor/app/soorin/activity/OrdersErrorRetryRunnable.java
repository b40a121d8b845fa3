package com.sytelor.app.soorin.activity;

/**
 * Fetches the orders again after a network error.
 */
class OrdersErrorRetryRunnable implements Runnable {

    final OrdersErrorListener errorListener;

    OrdersErrorRetryRunnable(OrdersErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener that offered this retry.
        errorListener.activity.fetchOrders();
    }
}
