package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import ir.hadana.sr.android.R;

/**
 * The floating button: opens the form for a new comment, with a rating bar when the item is a
 * shop item open to ratings. Only a logged-in user may write.
 */
class CommentFormOpener implements View.OnClickListener {

    final CommentsActivity activity;

    CommentFormOpener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logged-out users get a message and no form.
        if (!activity.session.isLoggedIn()) {
            Toast.makeText(activity, R.string.you_should_login_first, Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_comment);
        EditText commentText = dialog.findViewById(R.id.comment_et);
        RatingBar ratingBar = dialog.findViewById(R.id.comment_rating_rb);
        // A rating shows only for shop items whose ratingOpen is the text true, in any case.
        boolean rated = activity.isWoo && activity.ratingOpen.equalsIgnoreCase("true");
        ratingBar.setVisibility(rated ? View.VISIBLE : View.GONE);
        // Rating is required only when the bar is shown, so a hidden bar's zero never blocks
        // sending.
        dialog.findViewById(R.id.send_comment_btn).setOnClickListener(new CommentFormSubmitListener(activity, dialog, commentText, ratingBar,
                rated && activity.ratingRequired.equalsIgnoreCase("true")));
        dialog.show();
    }
}
