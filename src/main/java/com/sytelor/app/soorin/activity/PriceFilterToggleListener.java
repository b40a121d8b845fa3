package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Opens the price filter's settings, or closes them when they are open.
 */
class PriceFilterToggleListener implements View.OnClickListener {

    final ArchiveActivity activity;

    PriceFilterToggleListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The layout's visibility is the only state; anything but VISIBLE, INVISIBLE included,
        // counts as closed.
        if (activity.priceFilterSettingsLayout.getVisibility() == View.VISIBLE)
            activity.collapsePriceFilter();
        else
            activity.expandPriceFilter();
    }
}
