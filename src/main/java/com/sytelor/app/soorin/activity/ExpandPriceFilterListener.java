/*
 * A click handler that only ever calls the archive screen's expandPriceFilter, whatever the
 * settings' visibility, so it never closes them.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Opens the price filter's settings.
 */
class ExpandPriceFilterListener implements View.OnClickListener {

    final ArchiveActivity activity;

    ExpandPriceFilterListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.expandPriceFilter();
    }
}
