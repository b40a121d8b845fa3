/*
 * Shows the comments for one post or product. It reads the id, title, type and isWoo flag from
 * extras, plus, for shop items, the rating values that decide whether the overall rating bar
 * appears. The side view and floating button are tinted with the session's primary color, and the
 * button opens the comment form. loadRatings queues a POST request handled by the ratings
 * listeners. submitComment is static: it takes the activity and sends the comment text and rating
 * point to an insert request whose two listeners also receive them.
 */
package com.sytelor.app.soorin.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

public class CommentsActivity extends BaseActivity {

    LinearLayout ratingLayout;
    RatingBar ratingBar;
    RecyclerView commentsRecycler;
    TextView commentTitleText, noCommentsText;
    FloatingActionButton fab;
    String postId, postTitle;
    boolean isWoo;
    String postType = "";
    View sideRelatedView;
    String ratingCount = "0";
    String averageRating = "";
    String ratingOpen = "";
    String ratingRequired = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.comments_activity);

        setToolbarTitle(CommentsActivity.this, getString(R.string.comments));

        ratingLayout = findViewById(R.id.rating_ll);
        ratingBar = findViewById(R.id.rating_overall);
        commentsRecycler = findViewById(R.id.latest_comments_recycler);
        commentTitleText = findViewById(R.id.comment_title_tv);
        noCommentsText = findViewById(R.id.no_comment_yet_tv);
        fab = findViewById(R.id.fab);
        sideRelatedView = findViewById(R.id.view_side_related_text);

        // The stored color is expected without a leading '#', which is added here before parsing.
        sideRelatedView.setBackgroundColor(Color.parseColor("#" + session.getPrimaryColor()));
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + session.getPrimaryColor())));
        fab.setOnClickListener(new CommentFormOpener(this));

        Bundle bundle = getIntent().getExtras();
        // Without extras no field is set and loadRatings is never called.
        if (bundle != null) {
            postType = bundle.getString("post_type").toString();

            postId = bundle.getString("postId").toString();
            postTitle = bundle.getString("title").toString();
            isWoo = bundle.getBoolean("isWoo");

            commentTitleText.setText(getString(R.string.comments_about) + " " + postTitle);

            // The rating bar stays visible only when isWoo is true, rating_open is "true" (case
            // ignored), the count is above zero and the average parses. Every other case,
            // including any exception, hides it.
            try {
                if (isWoo) {
                    ratingCount = bundle.getString("rating_count").toString();
                    averageRating = bundle.getString("average").toString();
                    // Read through get and toString so these extras can be stored as booleans or
                    // strings.
                    ratingOpen = bundle.get("rating_open").toString();
                    ratingRequired = bundle.get("rating_required").toString();

                    if (ratingOpen.equalsIgnoreCase("true")) {
                        ratingLayout.setVisibility(View.VISIBLE);

                        // For example, a count of "0" hides the bar. A count that is not an
                        // integer throws NumberFormatException, which the outer catch turns into a
                        // hidden layout.
                        if (Integer.parseInt(ratingCount) > 0) {
                            try {
                                // An average of "4.5" shows 4.5 stars. If float parsing fails,
                                // integer parsing is tried, and if both fail the layout is hidden.
                                ratingBar.setRating(Float.parseFloat(averageRating));
                            } catch (Exception e) {
                                try {
                                    ratingBar.setRating(Integer.parseInt(averageRating));
                                } catch (Exception e2) {
                                    ratingLayout.setVisibility(View.GONE);
                                }
                            }
                        } else
                            ratingLayout.setVisibility(View.GONE);
                    } else
                        ratingLayout.setVisibility(View.GONE);
                } else {
                    ratingLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ratingLayout.setVisibility(View.GONE);
            }

            loadRatings();
        }
    }

    /**
     * Shows the loading view before queueing the request; both listeners are handed this activity.
     */
    final void loadRatings() {
        showLoading();
        RatingsRequest request = new RatingsRequest(CommentsActivity.this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),
                new RatingsResponseListener(CommentsActivity.this), new RatingsErrorListener(CommentsActivity.this));

        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    static void submitComment(final CommentsActivity activity, final String comment, final int ratePoint) {
        activity.showLoading();
        CommentInsertRequest request = new CommentInsertRequest(activity, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),
                new CommentSubmitResponseListener(activity, comment, ratePoint), new CommentSubmitErrorListener(activity, comment, ratePoint), comment, ratePoint);

        // Caching is off so each submission is sent to the server.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }
}
