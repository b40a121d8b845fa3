/*
 * Full-screen gallery viewer that builds an image list from the image extra followed by each url
 * in the gallery JSON extra, then shows the entry at index pos. It wires next, previous and close
 * buttons and Zoomy pinch zoom on the image view. Any failure reading the extras or parsing is
 * swallowed, leaving no image shown, but the toolbar is still set.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ir.hadana.sr.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PinchZoom extends BaseActivity {

    ImageView imageView;
    int position=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBareContentLayout(R.layout.pinch_zoom_activity);

        imageView = findViewById(R.id.imageView);

        try
        {
            String url = getIntent().getExtras().getString("image");
            String gallery = getIntent().getExtras().getString("gallery");

            // pos indexes the combined list, where 0 is the main image, e.g. two gallery entries
            // and pos 2 show the second gallery url.
            position = Integer.parseInt(getIntent().getExtras().getString("pos"));

            JSONArray galleryArray = new JSONArray(gallery);

            List<String> images = new ArrayList<>();
            images.add(url);

            if (galleryArray.length()>0){

                for (int i=0;i<galleryArray.length();i++) {

                    JSONObject object = galleryArray.getJSONObject(i);
                    images.add(object.get("url").toString());

                }

            }

            loadImage(images.get(position));

            findViewById(R.id.next_iv).setOnClickListener(new NextImageClickListener(this,images));
            findViewById(R.id.prev_iv).setOnClickListener(new PreviousImageClickListener(this,images));
            findViewById(R.id.close_iv).setOnClickListener(new CloseImageClickListener(this));

            com.ablanco.zoomy.Zoomy.Builder photoAttacher;
            photoAttacher = new com.ablanco.zoomy.Zoomy.Builder(this);

            photoAttacher.target(imageView);

            photoAttacher.register();

            // With no gallery entries there is nothing to page through, so both arrows are hidden.
            if (images.size()==1){
                findViewById(R.id.next_iv).setVisibility(View.GONE);
                findViewById(R.id.prev_iv).setVisibility(View.GONE);
            }

        }
        catch (Exception e)
        {}

        setToolbarTitle(this,getString(R.string.gallery));
        refreshToolbar();

    }

    /**
     * Loads the url as a bitmap through Glide into PinchZoomImageTarget and registers Zoomy on the
     * image view again.
     */
    void loadImage(String url){
        com.bumptech.glide.RequestBuilder<Bitmap> newReq =  com.bumptech.glide.Glide.with(this).asBitmap();
        newReq.load(url);
        newReq.into(new PinchZoomImageTarget(this));
        com.ablanco.zoomy.Zoomy.Builder photoAttacher = new com.ablanco.zoomy.Zoomy.Builder(this);
        photoAttacher.target(imageView);
        photoAttacher.register();
    }
}
