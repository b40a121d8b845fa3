/*
 * Click handler that only collapses the archive's price filter settings; the typed bounds and the
 * filter state stay as they are.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Closes the price filter's settings.
 */
class CollapsePriceFilterListener implements View.OnClickListener {

    final ArchiveActivity activity;

    CollapsePriceFilterListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.collapsePriceFilter();
    }
}
