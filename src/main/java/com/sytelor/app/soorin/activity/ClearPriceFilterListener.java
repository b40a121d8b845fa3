/*
 * Resets the archive's price filter: it clears both inputs and the activity's bounds, hides the
 * filter dot, then collapses the settings and reloads the list.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.EditText;

/**
 * Empties the price range, closes the filter's settings and loads the list again.
 */
class ClearPriceFilterListener implements View.OnClickListener {

    final ArchiveActivity activity;
    final EditText fromEditText;
    final EditText toEditText;

    ClearPriceFilterListener(ArchiveActivity activity, EditText fromEditText, EditText toEditText) {
        this.activity = activity;
        this.fromEditText = fromEditText;
        this.toEditText = toEditText;
    }

    @Override
    public void onClick(View v) {
        fromEditText.setText("");
        toEditText.setText("");
        activity.minPrice = "";
        activity.maxPrice = "";
        // This is set to false directly instead of being worked out from the bounds, because both
        // bounds were just emptied; refreshPosts runs last so the reload sees the cleared range.
        activity.isFiltered = false;
        activity.priceFilterDot.setVisibility(View.GONE);
        activity.collapsePriceFilter();
        activity.refreshPosts();
    }
}
