/*
 * Lets the keyboard's search action submit the dialog by clicking its confirm card, so both paths
 * run the same handler. It returns true only for IME_ACTION_SEARCH, so other actions keep their
 * default handling.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.hadana.sr.android.R;

class SearchSubmitListener implements android.widget.TextView.OnEditorActionListener {
    final SearchDialogOpener outer;
    final Dialog dialog;

    SearchSubmitListener(SearchDialogOpener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            dialog.findViewById(R.id.yes_card).callOnClick();
            return true;
        }
        return false;
    }
}
