/*
 * Retry action for the orders screen that reruns fetchOrders on the activity held by the listener
 * that created it.
 */
package com.sytelor.app.soorin.activity;

class RetryOrdersRunnable implements Runnable {
    final OrdersResponseListener parent;

    RetryOrdersRunnable(OrdersResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.fetchOrders();
    }
}
