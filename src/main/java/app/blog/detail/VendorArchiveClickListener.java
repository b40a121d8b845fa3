/*
 * Opens ArchiveActivity when clicked. It passes the product post type, the vendor's author id, a
 * title from a string resource, an empty term slug and the product_cat taxonomy.
 */
package app.blog.detail;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.ArchiveActivity;

import ir.hadana.sr.android.R;

class VendorArchiveClickListener implements View.OnClickListener {
    final ProductSingleFragment fragment;
    final String postType;
    final String authorId;

    VendorArchiveClickListener(ProductSingleFragment fragment, String postType, String authorId) {
        this.fragment = fragment;
        this.postType = postType;
        this.authorId = authorId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ArchiveActivity.class);
        intent.putExtra("post_type", postType);
        intent.putExtra("isWoo", true);
        intent.putExtra("term_slug", "");
        intent.putExtra("term_name", fragment.getString(R.string.show_vendor_archive));
        intent.putExtra("taxonomy", "product_cat");
        // Concatenating with an empty string turns a null authorId into the text null instead of a
        // null extra.
        intent.putExtra("author_id", "" + authorId);
        fragment.startActivity(intent);
    }
}
