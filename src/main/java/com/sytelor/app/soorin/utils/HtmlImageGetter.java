/*
 * Image getter for HTML text that returns a placeholder at once and fills it in later. Each image
 * gets a LevelListDrawable that shows ic_empty at level 0. An AsyncTask loads the bitmap with
 * Glide off the main thread, adds it as level 1 scaled to the text view's width, switches to that
 * level and sets the text again.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import ir.hadana.sr.android.R;

public class HtmlImageGetter implements Html.ImageGetter {
    public String source = "getter.charsoogh";
    public Context context;

    public TextView textView;

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable imgDrawable = new LevelListDrawable();
        final Drawable emptyDrawable = context.getResources().getDrawable(R.drawable.ic_empty);
        imgDrawable.addLevel(0, 0, emptyDrawable);
        imgDrawable.setBounds(0, 0, emptyDrawable.getIntrinsicWidth(), emptyDrawable.getIntrinsicHeight());
        // The task keeps this same placeholder and changes it in place after the load.
        new ImageLoadTask(context).execute(source, imgDrawable);

        return imgDrawable;
    }

    class ImageLoadTask extends AsyncTask<Object, Void, Drawable> {
        Context context;
        private LevelListDrawable placeholder;

        public ImageLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            if (drawable != null) {
                try {
                    Bitmap image = ((BitmapDrawable) drawable).getBitmap();
                    float imageHeight = image.getHeight();
                    float imageWidth = image.getWidth();
                    int desiredWidth = textView.getWidth();

                    // Images narrower than the view are drawn 20 dp narrower than the view, and
                    // others fill its full width. For a 1000 px view, a 400x200 image and 20 dp =
                    // 40 px, the bounds are 960x480.
                    if (desiredWidth > imageWidth){
                        float margin = General.convertDpToPx(context, 20);

                        float adjustWidth = desiredWidth - margin;
                        // Scaled to its own width and height, so the size is unchanged here, and
                        // the bounds set below decide the drawn size.
                        final BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(image, (int) imageWidth, (int) imageHeight, true));


                        placeholder.addLevel(1, 1, bitmapDrawable);
                        float aspectRatio = imageWidth / imageHeight;
                        int newHeight = (int) (adjustWidth / aspectRatio);
                        placeholder.setBounds(0, 0, (int) adjustWidth, newHeight);
                    }
                    else
                    {
                        placeholder.addLevel(1, 1, drawable);
                        float aspectRatio = imageWidth / imageHeight;
                        // For a 300 px view and a 600x400 image, the aspect ratio is 1.5 and the
                        // bounds are 300x200.
                        int newHeight = (int) (desiredWidth / aspectRatio);
                        placeholder.setBounds(0, 0, desiredWidth, newHeight);
                    }
                    placeholder.setLevel(1);
                    if (textView != null) {
                        CharSequence t = textView.getText();
                        // Setting the same text again makes the view lay out and draw with the new
                        // bounds.
                        textView.setText(t);
                    }
                }
                catch (Exception e){
                    // Any error, such as a result that is not a BitmapDrawable, leaves the
                    // placeholder at level 0.
                    return;
                }
            }
        }

        @Override
        protected Drawable doInBackground(Object... params) {
            String source = (String) params[0];
            placeholder = (LevelListDrawable) params[1];
            try {

                // Blocks this background thread until Glide delivers the drawable. A failure
                // returns null, and the placeholder then stays empty.
                return com.bumptech.glide.Glide.with(context)
                        .load(source)
                        .submit()
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
