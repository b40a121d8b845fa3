/*
 * Recycler adapter over a JSON array of files: it inflates one download row per holder and shows
 * the name and url fields of the object at each position.
 */
package com.sytelor.app.soorin.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.hadana.sr.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row per downloadable file: its name and its link.
 */
class DownloadsAdapter extends RecyclerView.Adapter<DownloadHolder> {

    final JSONArray files;

    DownloadsAdapter(JSONArray files) {
        this.files = files;
    }

    @Override
    public DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.download_row, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadHolder holder, int position) {
        JSONObject file = files.optJSONObject(position);
        holder.nameTv.setText(file.optString("name"));
        // The link is shown only as text; a file with no url field shows an empty line.
        holder.linkTv.setText(file.optString("url"));
    }

    @Override
    public int getItemCount() {
        return files.length();
    }
}
