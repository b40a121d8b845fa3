package com.sytelor.app.soorin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A toolbar icon: opens its screen.
 */
class OpenScreenClickListener implements View.OnClickListener {

    final Activity activity;
    final Class<? extends Activity> screen;

    OpenScreenClickListener(Activity activity, Class<? extends Activity> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, screen));
    }
}
