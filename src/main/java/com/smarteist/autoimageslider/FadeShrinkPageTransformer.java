/*
 * Fades and shrinks ViewPager pages by scroll offset: pages beyond one page width are hidden, and
 * pages nearer the centre scale down to at least 65% and fade to at least 30%.
 */
package com.smarteist.autoimageslider;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadeShrinkPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // The negated comparison also sends a NaN position to this branch, because NaN fails
        // position <= 1.
        if (position < -1 || !(position <= 1)) { // outside [-1,1]
            view.setAlpha(0f);

        } else { // [-1,1]

            // Modify the default slide transition to shrink the page as well
            view.setScaleX(Math.max(0.65f, 1 - Math.abs(position)));
            view.setScaleY(Math.max(0.65f, 1 - Math.abs(position)));

            // At position 0.5 the scale is max(0.65, 0.5) = 0.65 while alpha is max(0.3, 0.5) =
            // 0.5, so fading keeps going after shrinking stops.
            view.setAlpha(Math.max(0.3f, 1 - Math.abs(position)));
        }
    }
}
