/*
 * Click handler that moves a PinchZoom viewer to the next image and wraps from the last image back
 * to the first.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import java.util.List;

class NextImageClickListener implements View.OnClickListener {
    final PinchZoom zoomView;
    final List<String> images;

    NextImageClickListener(PinchZoom zoomView, List<String> images) {
        this.zoomView = zoomView;
        this.images = images;
    }

    @Override
    public void onClick(View view) {
        zoomView.position++;
        int lastIndex = images.size() - 1;
        // With 3 images, position 2 becomes 3, which is past lastIndex 2, so it wraps to 0. images
        // must not be empty, because index 0 is loaded after wrapping.
        if (zoomView.position > lastIndex) {
            zoomView.position = 0;
        }

        zoomView.loadImage(images.get(zoomView.position));
    }
}
