/*
 * Page that shows the content of one page, given by id. onCreate reads the "title" and "pageId"
 * extras, sets the toolbar title, and calls fetchPage, which queues an uncached POST to the base
 * URL. The response and error listeners get this activity, so they can fill contentTv or offer a
 * retry.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

public class ActivitySimplePage extends BaseActivity {
    String pageId;
    TextView contentTv;

    final void fetchPage() {
        showLoading();
        com.android.volley.Request<String> request = new SimplePageRequest(
                this,
                com.android.volley.Request.Method.POST,
                General.getInstance().getBaseUrl(),
                new SimplePageResponseListener(this),
                new SimplePageErrorListener(this)
        );
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentLayout(R.layout.activity_simple_page);

        contentTv = findViewById(R.id.textView);

        // The intent must carry extras. pageId is assigned before fetchPage, so it is already set
        // when the request is built.
        String title = getIntent().getExtras().getString("title");
        pageId = getIntent().getExtras().getString("pageId");
        initToolbar(this, title);
        setupToolbarIcons();

        fetchPage();
    }

}
