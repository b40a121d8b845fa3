package com.sytelor.app.soorin.activity;

import android.widget.CompoundButton;

/**
 * Shows only the products in stock while checked, and loads the list again.
 */
class InStockCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ArchiveActivity activity;

    InStockCheckedListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked sets null, never "false"; every change, either way, reloads the list.
        activity.stockStatus = isChecked ? "true" : null;
        activity.refreshPosts();
    }
}
