/*
 * Exercises CommentsActivity on posts and products from the test site. It covers listing comments
 * with or without ratings, the login and validation checks of the comment form, submitting, and
 * retrying after a refused submit or a failed load. open passes the rating settings as string
 * extras. row waits for the adapter and lays the list out. send drives the form dialog and returns
 * it so callers can see whether it stayed open. The shared AppPreferences session decides which
 * user is logged in.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static com.sytelor.app.soorin.SiteTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.AppPreferences;

import ir.hadana.sr.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    /**
     * One preferences object per application; login and setScheme on it change what later
     * activities send and where they connect.
     */
    final AppPreferences session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void site() throws Exception {
        startSite();
    }

    /**
     * rating_required is passed as the text "true" or "false". post_type follows isWoo, and the
     * fixed average of "4" is what the header's overall rating bar shows.
     */
    static CommentsActivity open(String postId, boolean isWoo, String ratingRequired) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class)
                .putExtra("title", "Item").putExtra("postId", postId).putExtra("post_type", isWoo ? "product" : "post")
                .putExtra("isWoo", isWoo).putExtra("rating_count", "1").putExtra("average", "4")
                .putExtra("rating_open", "true").putExtra("rating_required", ratingRequired);
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
    }

    /**
     * Waits until the adapter is set, then lays the list out at 1080x2000 so that child rows exist
     * to read.
     */
    static View row(CommentsActivity activity, int position) throws Exception {
        RecyclerView recycler = activity.findViewById(R.id.latest_comments_recycler);
        waitFor(() -> recycler.getAdapter() != null);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);
        return recycler.getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Opens the form from the fab, fills in the text and the star rating, and presses send. The
     * dialog stays open when validation refuses the input and closes once the comment is sent.
     */
    static Dialog send(CommentsActivity activity, String comment, int rating) {
        activity.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_et)).setText(comment);
        ((RatingBar) dialog.findViewById(R.id.comment_rating_rb)).setRating(rating);
        dialog.findViewById(R.id.send_comment_btn).performClick();
        return dialog;
    }

    @Test
    public void productCommentsAndRatingShown() throws Exception {
        // Product 201 already has a rated comment, so both the rating header and the per-row
        // rating bar are visible.
        CommentsActivity activity = open("201", true, "true");
        View first = row(activity, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rating_ll).getVisibility());
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.rating_overall)).getRating(), 0);
        assertEquals("Fits well.", text(first, R.id.comment_content_tv));
        assertEquals("Mina", text(first, R.id.comment_author_tv));
        assertEquals(4f, ((RatingBar) first.findViewById(R.id.comment_rating_bar)).getRating(), 0);
    }

    @Test
    public void blogPostCommentsAndFormHaveNoRating() throws Exception {
        // A login is needed so that the fab opens the form; on a blog post the header, the row and
        // the form all hide their ratings.
        session.login("7");
        CommentsActivity activity = open("101", false, "false");
        View first = row(activity, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.rating_ll).getVisibility());
        assertEquals("Congratulations!", text(first, R.id.comment_content_tv));
        assertEquals(View.GONE, first.findViewById(R.id.comment_rating_bar).getVisibility());
        activity.findViewById(R.id.fab).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.comment_rating_rb).getVisibility());
    }

    @Test
    public void newCommentWithRatingSubmittedClosesAndIsListed() throws Exception {
        CommentsActivity activity = open("204", true, "true");
        // Product 204 has no comments, so the list loads empty and shows noCommentsText.
        waitFor(() -> activity.noCommentsText.getVisibility() == View.VISIBLE);

        // While logged out, the fab only shows a toast and opens no dialog.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(activity.getString(R.string.you_should_login_first), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        session.login("7");
        // Text made only of spaces counts as empty, and with ratings required a zero rating is
        // refused; in both cases the dialog stays open.
        assertTrue(send(activity, "  ", 5).isShowing());
        assertEquals(activity.getString(R.string.comment_is_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(send(activity, "Light and cool", 0).isShowing());
        assertEquals(activity.getString(R.string.rating_is_required), ShadowToast.getTextOfLatestToast());

        // Valid input closes the dialog, and the activity finishes after the site confirms with
        // submit_successful.
        assertFalse(send(activity, "Light and cool", 5).isShowing());
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.submit_successful), ShadowToast.getTextOfLatestToast());

        // A fresh activity for the same product lists the new comment first, with user 7's name
        // and five stars.
        View first = row(open("204", true, "true"), 0);
        assertEquals("Light and cool", text(first, R.id.comment_content_tv));
        assertEquals("Sara", text(first, R.id.comment_author_tv));
        assertEquals(5f, ((RatingBar) first.findViewById(R.id.comment_rating_bar)).getRating(), 0);
    }

    @Test
    public void retryAfterRefusedSubmitResendsSameTextAndRating() throws Exception {
        session.login("99"); // no such user on the site: the site answers "false"
        CommentsActivity activity = open("202", true, "false");
        waitFor(() -> activity.noCommentsText.getVisibility() == View.VISIBLE);
        // The refused submit shows the retry view and leaves the activity open.
        send(activity, "Very warm", 3);
        waitFor(() -> activity.findViewById(R.id.retry_view).getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());

        session.login("7");
        // Retry resends the text and rating kept from the first attempt; the form is not filled in
        // again, and this time user 7 is logged in.
        activity.findViewById(R.id.retry_btn).performClick();
        waitFor(activity::isFinishing);

        CommentsActivity reopened = open("202", true, "false");
        View first = row(reopened, 0);
        // Only one comment exists afterwards, so the refused attempt stored nothing.
        assertEquals(1, ((RecyclerView) reopened.findViewById(R.id.latest_comments_recycler)).getAdapter().getItemCount());
        assertEquals("Very warm", text(first, R.id.comment_content_tv));
        assertEquals(3f, ((RatingBar) first.findViewById(R.id.comment_rating_bar)).getRating(), 0);
    }

    @Test
    public void failedLoadsOfferTheRetry() throws Exception {
        // An unknown post id makes the comment load fail.
        CommentsActivity unknown = open("999", true, "false");
        waitFor(() -> unknown.findViewById(R.id.retry_view).getVisibility() == View.VISIBLE);

        session.setScheme("http://127.0.0.1:1/");
        CommentsActivity activity = open("201", true, "false");
        waitFor(() -> activity.findViewById(R.id.retry_view).getVisibility() == View.VISIBLE);
        session.setScheme("http://");
        activity.findViewById(R.id.retry_btn).performClick();
        assertEquals("Fits well.", text(row(activity, 0), R.id.comment_content_tv));
    }
}
