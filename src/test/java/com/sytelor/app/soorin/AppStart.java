/*
 * Runs the launcher screen against the local site server and prints the visible texts before and
 * after tapping retry. It then draws the whole window into a PNG at target/app-start.png. The
 * config fixes a phone-sized screen and native graphics, so the drawn bitmap holds real pixels.
 */
package com.sytelor.app.soorin;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static com.sytelor.app.soorin.SiteTestSupport.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.activity.MainActivity;

import ir.hadana.sr.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README), not part of the test run: starts the site stand-in, launches the
 * launcher screen, taps its retry as a person would on the first start, prints the texts the
 * screen shows and saves it as target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        startSite();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== first start ==");
        printTexts(root);
        activity.findViewById(R.id.retry_btn).performClick();
        RecyclerView recycler = activity.findViewById(R.id.recycler_main);
        // Waits until the main list has rows. The pause and the second waitFor, whose condition
        // holds at once, give later replies time and then run the main looper once more, so their
        // results reach the views before drawing.
        waitFor(() -> recycler.getChildCount() > 0);
        Thread.sleep(500);
        waitFor(() -> true);
        System.out.println("== after the retry ==");
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/app-start.png");
    }

    /**
     * Walks the view tree depth first, skipping any view that is not VISIBLE along with its
     * children. It prints every non-empty TextView text, and buttons are included because they
     * extend TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
