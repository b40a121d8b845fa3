/*
 * Click handler for the buy dialog's cancel button; it only dismisses the dialog and leaves the
 * cart unchanged.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the buy dialog without buying.
 */
class BuyCancelClickListener implements View.OnClickListener {

    final ActivityCart activity;
    final Dialog dialog;

    BuyCancelClickListener(ActivityCart activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
