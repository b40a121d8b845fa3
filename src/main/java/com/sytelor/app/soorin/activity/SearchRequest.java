package com.sytelor.app.soorin.activity;

import java.util.Map;

/**
 * Fetches one page of search results: the archive request's fields with the search text.
 */
class SearchRequest extends ArchivePostsRequest {

    SearchRequest(ListingActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(activity, method, url, listener, errorListener, page);
    }

    @Override
    protected Map<String, String> getParams() {
        // Starts from the archive fields, page among them; "action" is overwritten and the search
        // text added.
        Map<String, String> params = super.getParams();
        params.put("action", "search");
        // Taken from the screen's intent each time the request is sent.
        params.put("search_text", activity.getIntent().getStringExtra("search_text"));
        return params;
    }
}
