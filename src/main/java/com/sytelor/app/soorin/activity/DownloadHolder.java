/*
 * View holder that finds a download row's name and link text views once, so DownloadsAdapter can
 * fill them on each bind.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.hadana.sr.android.R;

/**
 * A row of the downloads list.
 */
class DownloadHolder extends RecyclerView.ViewHolder {

    final TextView nameTv;
    final TextView linkTv;

    DownloadHolder(View itemView) {
        super(itemView);
        nameTv = itemView.findViewById(R.id.download_name_tv);
        linkTv = itemView.findViewById(R.id.download_link_tv);
    }
}
