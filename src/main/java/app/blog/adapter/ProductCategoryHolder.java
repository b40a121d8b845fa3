package app.blog.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One category row: its title with the mark of its choice.
 */
class ProductCategoryHolder extends RecyclerView.ViewHolder {

    final CheckedTextView title;

    ProductCategoryHolder(View itemView) {
        super(itemView);
        // The row itself must be the CheckedTextView; any other root throws ClassCastException.
        title = (CheckedTextView) itemView;
    }
}
