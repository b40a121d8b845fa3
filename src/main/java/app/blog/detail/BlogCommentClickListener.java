/*
 * Carries a post's id, title and type from BlogSingleFragment into CommentsActivity, with isWoo
 * set to false.
 */
package app.blog.detail;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.CommentsActivity;

/**
 * Opens the comments of a blog post (no ratings).
 */
class BlogCommentClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;
    final String postId;
    final String title;
    final String postType;

    BlogCommentClickListener(BlogSingleFragment fragment, String postId, String title, String postType) {
        this.fragment = fragment;
        this.postId = postId;
        this.title = title;
        this.postType = postType;
    }

    @Override
    public void onClick(View view) {
        // The values are fixed when the listener is built, so a later change to the fragment's
        // post does not reach this intent.
        Intent intent = new Intent(fragment.getActivity(), CommentsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("postId", postId);
        intent.putExtra("post_type", postType);
        intent.putExtra("isWoo", false);
        fragment.startActivity(intent);
    }
}
