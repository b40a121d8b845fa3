/*
 * Makes the blog and shop radio buttons act as a pair: checking this one clears the other.
 */
package com.sytelor.app.soorin.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Checking the search dialog's blog radio unchecks the shop radio.
 */
class BlogRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SearchDialogOpener opener;
    final RadioButton shopRadio;

    BlogRadioCheckedListener(SearchDialogOpener opener, RadioButton shopRadio) {
        this.opener = opener;
        this.shopRadio = shopRadio;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored, so clearing this radio from elsewhere leaves the shop radio as it
        // is.
        if (isChecked)
            shopRadio.setChecked(false);
    }
}
