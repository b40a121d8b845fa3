/*
 * Binds a JSONArray of home sections to ArchiveHolder rows, one row per entry. Each bind sets the
 * title and points the holder's all view at the section's archive. It then clears the item
 * container and inflates one home_item view per entry of the section's items array. Each item
 * opens SingleActivity with the item's id and the section's is_woo flag.
 */
package com.sytelor.app.soorin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.hadana.sr.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home screen's list: one row per home section, with the title and image of each of its
 * posts or products (a tap opens its detail), and an entry that opens the section's whole archive.
 */
public class HomeSectionAdapter extends RecyclerView.Adapter<ArchiveHolder> {

    final Activity activity;
    final JSONArray sections;

    public HomeSectionAdapter(Activity activity, JSONArray sections) {
        this.activity = activity;
        this.sections = sections;
    }

    @Override
    public ArchiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(activity).inflate(R.layout.home_section_row, parent, false);
        // The cast means the adapter works only when built with a MainActivity, though the field
        // is typed Activity; any other screen fails here with a ClassCastException.
        return new ArchiveHolder((MainActivity) activity, row);
    }

    @Override
    public void onBindViewHolder(ArchiveHolder holder, int position) {
        JSONObject section = sections.optJSONObject(position);
        holder.title.setText(section.optString("title"));
        holder.all.setOnClickListener(new SectionArchiveClickListener(activity, section));
        // Rows are recycled, so the old item views must go before new ones are added, or a reused
        // row would also show the previous section's items.
        holder.items.removeAllViews();
        JSONArray items = section.optJSONArray("items");
        // A missing or non-array items key counts as zero items.
        int count = items == null ? 0 : items.length();
        for (int i = 0; i < count; i++) {
            // An item lacking title or id is logged and skipped before it is added, and the loop
            // goes on with the next one.
            try {
                JSONObject item = items.getJSONObject(i);
                View itemView = LayoutInflater.from(activity).inflate(R.layout.home_item, holder.items, false);
                ((TextView) itemView.findViewById(R.id.home_item_title_tv)).setText(item.getString("title"));
                Glide.with(activity).load(item.optString("image")).placeholder(R.drawable.ic_empty)
                        .into((ImageView) itemView.findViewById(R.id.home_item_iv));
                itemView.setOnClickListener(new OpenScreenClickListener(activity, new Intent(activity, SingleActivity.class)
                        .putExtra("postId", item.getString("id")).putExtra("isWoo", section.optBoolean("is_woo"))));
                holder.items.addView(itemView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // count is the array length, not the number bound, so a section whose items all fail shows
        // neither items nor the empty view.
        holder.empty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return sections.length();
    }
}
