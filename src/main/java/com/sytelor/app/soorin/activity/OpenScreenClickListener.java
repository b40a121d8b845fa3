/*
 * Holds one Intent built at construction and starts it from the given activity on every click, so
 * each tap starts the same intent again.
 */
package com.sytelor.app.soorin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A toolbar icon or a list entry: opens its screen.
 */
public class OpenScreenClickListener implements View.OnClickListener {

    final Activity activity;
    final Intent intent;

    /**
     * Package-private shortcut that wraps a screen class in an explicit intent.
     */
    OpenScreenClickListener(Activity activity, Class<? extends Activity> screen) {
        this(activity, new Intent(activity, screen));
    }

    public OpenScreenClickListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(intent);
    }
}
