/*
 * Retry action for the categories screen; running it calls the activity's fetchCategories again.
 */
package com.sytelor.app.soorin.activity;

/**
 * Fetches the categories again.
 */
class CategoriesRetryRunnable implements Runnable {

    final ActivityShopCategories activity;

    CategoriesRetryRunnable(ActivityShopCategories activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchCategories();
    }
}
