package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.hadana.sr.android.R;

/**
 * One home row: a section's title, its "all" entry and its items; a section with no items offers a
 * reload.
 */
public class ArchiveHolder extends RecyclerView.ViewHolder {

    final MainActivity activity;
    public final TextView title;
    public final LinearLayout items;
    public final TextView empty;
    public final TextView all;

    public ArchiveHolder(MainActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // Views are looked up once here and reused whenever the row is bound again.
        title = itemView.findViewById(R.id.section_title_tv);
        items = itemView.findViewById(R.id.section_items_ll);
        empty = itemView.findViewById(R.id.no_post_avail);
        // A tap on the empty message reloads a section that has no items. The listener receives
        // this holder rather than the activity.
        empty.setOnClickListener(new WidgetClickListener(this));
        all = itemView.findViewById(R.id.section_all_tv);
    }
}
