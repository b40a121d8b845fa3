/*
 * Screen that fetches the user's downloadable products with an uncached POST to the base URL when
 * it is created. It shows the loading state while waiting. Results are handled by
 * DownloadsResultListener, and failures by DownloadsResponseListener, which offers a retry.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

public class ActivityDownloads extends BaseActivity {
    RecyclerView downloadsRecycler;

    /**
     * Despite its name, DownloadsResponseListener is the Volley ErrorListener here. It shows a
     * retry action that can call back into this activity.
     */
    final void fetchDownloads() {
        showLoading();
        com.android.volley.Request<String> request = new DownloadProductsRequest(
                this,
                com.android.volley.Request.Method.POST,
                General.getInstance().getBaseUrl(),
                new DownloadsResultListener(this),
                new DownloadsResponseListener(this)
        );
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.downloads_activity);

        initToolbar(this, getString(R.string.downloads));
        setupToolbarIcons();

        downloadsRecycler = findViewById(R.id.recyclerView);

        fetchDownloads();
    }

}
