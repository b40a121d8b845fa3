/*
 * Launches CommentsActivity for one product when clicked. The values are captured when bindProduct
 * builds the listener, so a click sends them as they were at that point. All extras are strings
 * except isWoo, which is always true here.
 */
package app.blog.detail;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.CommentsActivity;

class CommentsClickListener implements View.OnClickListener {
    final ProductSingleFragment fragment;
    final String title;
    final String average;
    final String ratingCount;
    final String postId;
    final String postType;
    final String ratingOpen;
    final String ratingRequired;

    CommentsClickListener(ProductSingleFragment fragment, String title, String average, String ratingCount,
                          String postId, String postType, String ratingOpen, String ratingRequired) {
        this.fragment = fragment;
        this.title = title;
        this.average = average;
        this.ratingCount = ratingCount;
        this.postId = postId;
        this.postType = postType;
        this.ratingOpen = ratingOpen;
        this.ratingRequired = ratingRequired;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CommentsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("average", average);
        // Key spellings are mixed: postId and isWoo use camel case and the rest use snake case.
        // Renaming any key means changing the activity that reads it too.
        intent.putExtra("rating_count", ratingCount);
        intent.putExtra("postId", postId);
        intent.putExtra("post_type", postType);
        intent.putExtra("rating_open", ratingOpen);
        intent.putExtra("rating_required", ratingRequired);
        intent.putExtra("isWoo", true);
        fragment.startActivity(intent);
    }
}
