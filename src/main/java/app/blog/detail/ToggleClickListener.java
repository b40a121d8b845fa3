/*
 * Toggles the given MediaFragment on click, only when its shouldToggle check returns true at that
 * moment.
 */
package app.blog.detail;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final MediaFragment fragment;

    ToggleClickListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.shouldToggle()) {
            fragment.toggle();
        }
    }
}
