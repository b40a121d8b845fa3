/*
 * Closes the PinchZoom screen it was built with by calling finish on it when the view is clicked.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class CloseImageClickListener implements android.view.View.OnClickListener {
    final PinchZoom zoom;

    CloseImageClickListener(PinchZoom zoom) {
        this.zoom = zoom;
    }

    @Override
    public void onClick(android.view.View v) {
        zoom.finish();
    }
}
