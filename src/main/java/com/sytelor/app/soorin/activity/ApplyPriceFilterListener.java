package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.EditText;

import com.sytelor.app.soorin.utils.InputNormalizer;

/**
 * Filters the archive by the typed price range (either bound may be empty), marks the filter as
 * set, closes its settings and loads the list again.
 */
class ApplyPriceFilterListener implements View.OnClickListener {

    final ArchiveActivity activity;
    final EditText fromEditText;
    final EditText toEditText;

    ApplyPriceFilterListener(ArchiveActivity activity, EditText fromEditText, EditText toEditText) {
        this.activity = activity;
        this.fromEditText = fromEditText;
        this.toEditText = toEditText;
    }

    @Override
    public void onClick(View v) {
        // Both bounds are normalized before use. An empty result means that bound is unset.
        activity.minPrice = InputNormalizer.normalize(fromEditText.getText().toString());
        activity.maxPrice = InputNormalizer.normalize(toEditText.getText().toString());
        // The filter counts as set when either bound is non-empty, for example from 1000 with an
        // empty to.
        activity.isFiltered = !activity.minPrice.isEmpty() || !activity.maxPrice.isEmpty();
        activity.priceFilterDot.setVisibility(activity.isFiltered ? View.VISIBLE : View.GONE);
        // The bounds are stored before refreshPosts runs, so the reload uses the new range.
        activity.collapsePriceFilter();
        activity.refreshPosts();
    }
}
