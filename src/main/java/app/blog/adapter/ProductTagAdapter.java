/*
 * Shows each tag as a text row and, while binding, builds the intent that opens ArchiveActivity
 * for that tag; OpenScreenClickListener starts it on a tap.
 */
package app.blog.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.blog.model.ProductTag;

import com.sytelor.app.soorin.activity.ArchiveActivity;
import com.sytelor.app.soorin.activity.OpenScreenClickListener;

import ir.hadana.sr.android.R;

import java.util.List;

/**
 * The tags of a post or product; a tap opens the tag's archive.
 */
public class ProductTagAdapter extends RecyclerView.Adapter<ProductTagAdapter.TagHolder> {

    final Activity activity;
    final List<ProductTag> tags;

    public ProductTagAdapter(Activity activity, List<ProductTag> tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The tag layout's root must be a TextView, since it is cast directly and serves as the
        // holder's only view.
        return new TagHolder((TextView) LayoutInflater.from(activity).inflate(R.layout.tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        ProductTag tag = tags.get(position);
        holder.name.setText(tag.name);
        // The taxonomy follows isWoo, product_tag when it is true and post_tag otherwise, and
        // isWoo itself also goes along as an extra; the intent is rebuilt on every bind, so a
        // recycled row always opens the tag it now shows.
        Intent intent = new Intent(activity, ArchiveActivity.class).putExtra("post_type", tag.postType)
                .putExtra("taxonomy", tag.isWoo ? "product_tag" : "post_tag").putExtra("term_slug", tag.slug)
                .putExtra("term_name", tag.name).putExtra("isWoo", tag.isWoo);
        holder.name.setOnClickListener(new OpenScreenClickListener(activity, intent));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Holder whose item view is the tag name itself.
     */
    static class TagHolder extends RecyclerView.ViewHolder {
        final TextView name;

        TagHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
