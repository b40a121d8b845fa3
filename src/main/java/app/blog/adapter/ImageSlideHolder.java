/*
 * Holds one slider slide's view and looks up its image view once, so binding a slide does not
 * search the layout again.
 */
package app.blog.adapter;

import android.view.View;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

import ir.hadana.sr.android.R;

/**
 * One slide of the image slider.
 */
class ImageSlideHolder extends SliderViewAdapter.ViewHolder {
    final ImageView imageView;

    ImageSlideHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.slide_iv);
    }
}
