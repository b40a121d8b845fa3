package com.sytelor.app.soorin.activity;

/**
 * Fetches the categories again and opens the chooser.
 */
class ListingCategoriesRetryRunnable implements Runnable {

    final ListingActivity activity;

    ListingCategoriesRetryRunnable(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // handleClick fetches when no categories are kept, otherwise it opens the chooser
        // directly.
        activity.handleClick();
    }
}
