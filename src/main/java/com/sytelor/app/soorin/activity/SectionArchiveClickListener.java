package com.sytelor.app.soorin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * A home section's "all" entry: opens the archive of the section's post type and term (every
 * item of the post type when the section names no term).
 */
class SectionArchiveClickListener implements View.OnClickListener {

    final Activity activity;
    final JSONObject section;

    SectionArchiveClickListener(Activity activity, JSONObject section) {
        this.activity = activity;
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ArchiveActivity.class);
        // optString gives an empty string and optBoolean gives false for a missing key, so a
        // section lacking a field never throws here.
        intent.putExtra("post_type", section.optString("post_type"));
        intent.putExtra("taxonomy", section.optString("taxonomy"));
        intent.putExtra("term_slug", section.optString("term_slug"));
        // The section's title becomes the archive's term name.
        intent.putExtra("term_name", section.optString("title"));
        intent.putExtra("isWoo", section.optBoolean("is_woo"));
        activity.startActivity(intent);
    }
}
