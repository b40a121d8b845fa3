package com.sytelor.app.soorin.activity;

import android.app.Activity;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a cost's custom text (HTML from the site's settings).
 */
class CostDetailsDialog {

    static void show(Activity activity, String content) {
        // The content is rendered as HTML. The only button is OK, which closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(Html.fromHtml(content))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
