/*
 * Steps the PinchZoom viewer back one image in the list, wrapping from the first image to the
 * last.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import java.util.List;

class PreviousImageClickListener implements android.view.View.OnClickListener {
    final PinchZoom zoom;
    final List<String> list;

    PreviousImageClickListener(PinchZoom zoom, List<String> list) {
        this.zoom = zoom;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // With 3 images, position 0 gives index 3 and position becomes 2; position 2 becomes 1. An
        // empty list would make the position -1.
        int index = zoom.position == 0 ? list.size() : zoom.position;
        zoom.position = index - 1;
        zoom.loadImage(list.get(zoom.position));
    }
}
