/*
 * Keeps the search dialog's radios exclusive from the shop side: checking shop unchecks the blog
 * radio. The opener reference is kept but not read here.
 */
package com.sytelor.app.soorin.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Checking the search dialog's shop radio unchecks the blog radio.
 */
class ShopRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SearchDialogOpener opener;
    final RadioButton blogRadio;

    ShopRadioCheckedListener(SearchDialogOpener opener, RadioButton blogRadio) {
        this.opener = opener;
        this.blogRadio = blogRadio;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check acts. An uncheck of the shop radio changes nothing here.
        if (isChecked)
            blogRadio.setChecked(false);
    }
}
