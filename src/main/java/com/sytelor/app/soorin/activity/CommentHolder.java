/*
 * View holder that looks up a comment row's author, date, content and rating views once, so the
 * adapter can fill each comment without searching the layout again.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.hadana.sr.android.R;

/**
 * One comment row.
 */
class CommentHolder extends RecyclerView.ViewHolder {

    final TextView author;
    final TextView date;
    final TextView content;
    final RatingBar rating;

    CommentHolder(View itemView) {
        super(itemView);
        author = itemView.findViewById(R.id.comment_author_tv);
        date = itemView.findViewById(R.id.comment_date_tv);
        content = itemView.findViewById(R.id.comment_content_tv);
        rating = itemView.findViewById(R.id.comment_rating_bar);
    }
}
