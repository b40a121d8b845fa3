package com.sytelor.app.soorin.activity;

import android.view.View;

import java.util.List;

/**
 * Advances the pinch-zoom viewer to the next image, wrapping from the last image back to the
 * first.
 */
class NextImageClickListener implements View.OnClickListener {
    final PinchZoom zoomView;
    final List jsonArray;

    NextImageClickListener(PinchZoom cls, List list) {
        zoomView = cls;
        jsonArray = list;
    }

    @Override
    public void onClick(View view) {
        zoomView.position++;
        int lastIndex = jsonArray.size() - 1;
        // With three images, position 2 becomes 3 and wraps to 0; an empty list leaves the get
        // below throwing.
        if (zoomView.position > lastIndex) {
            zoomView.position = 0;
        }

        zoomView.loadImage((String)jsonArray.get(zoomView.position));
    }
}
