package app.blog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import ir.hadana.sr.android.R;

import java.util.List;

import org.json.JSONArray;

/**
 * The image slider of a post or product: one slide per image URL, a plain placeholder for an
 * empty one. Tapping an image opens the viewer at that image, with the main image and the gallery
 * to page through.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSlideHolder> {
    final Context context;
    final List<String> images;
    /**
     * Sent to the viewer as JSON text when a slide is tapped.
     */
    final JSONArray galleryJson;
    final String mainImage;

    public ImageSliderAdapter(Context context, List<String> images, JSONArray galleryJson, String mainImage) {
        this.context = context;
        this.images = images;
        this.galleryJson = galleryJson;
        this.mainImage = mainImage;
    }

    @Override
    public ImageSlideHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageSlideHolder(LayoutInflater.from(context).inflate(R.layout.image_slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageSlideHolder holder, int position) {
        String url = images.get(position);
        // An empty URL gets the placeholder and no click listener from this call, so tapping it
        // opens no viewer.
        if (url.isEmpty()) {
            holder.imageView.setImageResource(R.drawable.ic_empty);
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.ic_empty).into(holder.imageView);
        // The slide's index goes to the viewer as its starting image, so this list and the
        // viewer's counting must line up.
        holder.imageView.setOnClickListener(new SlideClickListener(this, position));
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
