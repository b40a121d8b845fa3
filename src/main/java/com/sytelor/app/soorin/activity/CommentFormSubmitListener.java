package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import ir.hadana.sr.android.R;

/**
 * The comment form's send button: refuses an empty comment, and a missing rating where one is
 * required, with a message; otherwise closes the form and submits the comment.
 */
class CommentFormSubmitListener implements View.OnClickListener {

    final CommentsActivity activity;
    final Dialog dialog;
    final EditText commentText;
    final RatingBar ratingBar;
    final boolean ratingRequired;

    CommentFormSubmitListener(CommentsActivity activity, Dialog dialog, EditText commentText, RatingBar ratingBar, boolean ratingRequired) {
        this.activity = activity;
        this.dialog = dialog;
        this.commentText = commentText;
        this.ratingBar = ratingBar;
        this.ratingRequired = ratingRequired;
    }

    @Override
    public void onClick(View v) {
        String comment = commentText.getText().toString();
        // Fractional stars are truncated, so 3.5 becomes 3. Zero means no rating was given.
        int rating = (int) ratingBar.getRating();
        // Whitespace-only text counts as empty, but the text that is sent is not trimmed.
        if (comment.trim().isEmpty()) {
            Toast.makeText(activity, R.string.comment_is_empty, Toast.LENGTH_SHORT).show();
        } else if (ratingRequired && rating == 0) {
            Toast.makeText(activity, R.string.rating_is_required, Toast.LENGTH_SHORT).show();
        } else {
            // On any refusal the form stays open for a correction. It closes only just before
            // submitting.
            dialog.dismiss();
            CommentsActivity.submitComment(activity, comment, rating);
        }
    }
}
