/*
 * On click, reads the current post from the hosting SingleActivity and opens the archive of its
 * category in the blog taxonomy taken from the fragment's settings.
 */
package app.blog.detail;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.ArchiveActivity;
import com.sytelor.app.soorin.activity.SingleActivity;

import org.json.JSONObject;

/**
 * Opens the archive of the shown post's category.
 */
class BlogCategoryClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;

    BlogCategoryClickListener(BlogSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment must be attached to a SingleActivity or this cast fails; optString gives an
        // empty string for any missing post field.
        JSONObject post = ((SingleActivity) fragment.getActivity()).item;
        Intent intent = new Intent(fragment.getActivity(), ArchiveActivity.class);
        intent.putExtra("post_type", post.optString("post_type"));
        intent.putExtra("taxonomy", fragment.settings.getBlogTaxonomyApp());
        intent.putExtra("term_slug", post.optString("cat_slug"));
        intent.putExtra("term_name", post.optString("cat"));
        intent.putExtra("isWoo", false);
        fragment.startActivity(intent);
    }
}
