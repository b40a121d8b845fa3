/*
 * Opens CostDetailsDialog with the tax text fixed at construction. The text is not read again when
 * clicked.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Shows the site's own text about the tax.
 */
class TaxDetailsClickListener implements View.OnClickListener {

    final ActivityCart activity;
    final String content;

    TaxDetailsClickListener(ActivityCart activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        CostDetailsDialog.show(activity, content);
    }
}
