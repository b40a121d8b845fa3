package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Sets the archive's sort option from the spinner (each option is {label, value}) and loads the
 * list again when it changes.
 */
class SortSelectedListener implements AdapterView.OnItemSelectedListener {

    final ArchiveActivity activity;
    final List<String[]> options;

    SortSelectedListener(ArchiveActivity activity, List<String[]> options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Index 1 is the value sent; index 0 is only the label shown.
        String sortOption = options.get(position)[1];
        // Spinners report a selection when first laid out too; the equality check keeps that, and
        // a re-pick of the same option, from reloading the list.
        if (!sortOption.equals(activity.sortOption)) {
            activity.sortOption = sortOption;
            activity.refreshPosts();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
