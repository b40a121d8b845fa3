/*
 * Opens an attributes panel when clicked. The product title and its attribute array, serialized to
 * a JSON string, go into the arguments of a new AttributesFragment, which is placed in the host
 * activity's fragment container.
 */
package app.blog.detail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ir.hadana.sr.android.R;

import org.json.JSONArray;

class AttributesClickListener implements View.OnClickListener {
    final ProductSingleFragment fragment;
    final String title;
    final JSONArray attrs;

    AttributesClickListener(ProductSingleFragment fragment, String title, JSONArray attrs) {
        this.fragment = fragment;
        this.title = title;
        this.attrs = attrs;
    }

    @Override
    public void onClick(View view) {
        Fragment attributesFragment = new AttributesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("attrs", attrs.toString());
        attributesFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // The fragment is added rather than replaced, so the product page stays underneath; the
        // tag lets the fragment manager look it up later.
        fragmentTransaction.add(R.id.fragmant_container, attributesFragment, "ATTR_FRAGMENT");
        fragmentTransaction.commit();
    }
}
