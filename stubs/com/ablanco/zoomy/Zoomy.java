// Stand-in for Zoomy (com.ablanco.zoomy), which no registry here serves: register() makes the
// target view pinch-zoomable, scaling it about the fingers while they pinch and setting it back to
// its own size when they lift, as Zoomy does.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class Zoomy {

    public static class Builder {
        private final Activity activity;
        private View target;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public void register() {
            target.setOnTouchListener(new PinchListener(activity, target));
        }
    }

    static class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
            implements View.OnTouchListener {
        private final View target;
        private final ScaleGestureDetector detector;
        private float scale = 1f;

        PinchListener(Activity activity, View target) {
            this.target = target;
            detector = new ScaleGestureDetector(activity, this);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            detector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                scale = 1f;
                target.setScaleX(1f);
                target.setScaleY(1f);
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleDetector) {
            scale = Math.max(1f, Math.min(scale * scaleDetector.getScaleFactor(), 5f));
            target.setPivotX(scaleDetector.getFocusX());
            target.setPivotY(scaleDetector.getFocusY());
            target.setScaleX(scale);
            target.setScaleY(scale);
            return true;
        }
    }
}
