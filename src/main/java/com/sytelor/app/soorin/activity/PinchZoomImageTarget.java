/*
 * A Glide CustomTarget that sets each bitmap Glide loads on the PinchZoom screen's imageView.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the bitmap Glide loaded into the image viewer's image view.
 */
class PinchZoomImageTarget extends CustomTarget<Bitmap> {
    final PinchZoom zoom;

    PinchZoomImageTarget(PinchZoom zoom) {
        this.zoom = zoom;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        zoom.imageView.setImageBitmap(resource);
    }

    /**
     * Left empty, so the image view keeps the last bitmap when Glide clears this load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
