/*
 * Recycler adapter over a JSON array of comments: it inflates one comment row per holder and fills
 * it from the object at the same index.
 */
package com.sytelor.app.soorin.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.hadana.sr.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The comments of a post: author, date and text of each, with its rating where it has one.
 */
class CommentListAdapter extends RecyclerView.Adapter<CommentHolder> {

    final CommentsActivity activity;
    final JSONArray comments;

    CommentListAdapter(CommentsActivity activity, JSONArray comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(activity).inflate(R.layout.comment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        // A missing author, date or content shows as empty text, because optString falls back to
        // an empty string.
        JSONObject comment = comments.optJSONObject(position);
        holder.author.setText(comment.optString("author"));
        holder.date.setText(comment.optString("date"));
        holder.content.setText(comment.optString("content"));
        // The bar is hidden when the comment has no rating key, but its value is still set, to 0
        // in that case, so a reused row never keeps an earlier comment's rating.
        holder.rating.setVisibility(comment.has("rating") ? View.VISIBLE : View.GONE);
        holder.rating.setRating((float) comment.optDouble("rating", 0));
    }

    @Override
    public int getItemCount() {
        return comments.length();
    }
}
