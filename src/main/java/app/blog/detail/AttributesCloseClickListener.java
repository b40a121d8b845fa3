/*
 * On click, removes its own fragment through the fragment manager, which takes the attributes
 * panel off the screen.
 */
package app.blog.detail;

import android.view.View;

/**
 * Takes the attributes off the product screen.
 */
class AttributesCloseClickListener implements View.OnClickListener {
    final AttributesFragment fragment;

    AttributesCloseClickListener(AttributesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
