package app.blog.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.PinchZoom;

/**
 * Opens the image viewer at the tapped slide: slide 0 is the main image, slide i the gallery's
 * image i-1, as the viewer counts them.
 */
class SlideClickListener implements View.OnClickListener {
    final ImageSliderAdapter adapter;
    final int position;

    SlideClickListener(ImageSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PinchZoom.class);
        intent.putExtra("image", adapter.mainImage);
        // The gallery goes as JSON text.
        intent.putExtra("gallery", adapter.galleryJson.toString());
        // The slide index travels as a string extra, not an int.
        intent.putExtra("pos", String.valueOf(position));
        adapter.context.startActivity(intent);
    }
}
