/*
 * Click handler that forwards any click on its view to ListingActivity.handleClick, whichever view
 * was clicked.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ListingClickListener implements View.OnClickListener {

    final ListingActivity activity;

    ListingClickListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick();
    }

}
