/*
 * Builds the POST form for one page of archive posts. It reads the filter state from the
 * ArchiveActivity when Volley asks for the body, so filters changed after construction still go
 * out. The page number is the one value fixed at construction.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class ArchivePostsRequest extends com.android.volley.toolbox.StringRequest {

    final ArchiveActivity activity;
    final int page;

    ArchivePostsRequest(ArchiveActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "getArchivePosts");
        params.put("post_type",activity.postType);
        params.put("taxonomy", activity.taxonomy);
        params.put("terms", activity.termSlug);
        params.put("sort", activity.sortOption);
        // The in_stock and author_id keys are left out entirely when their fields are null, rather
        // than being sent empty.
        if (activity.stockStatus != null) params.put("in_stock", activity.stockStatus);
        params.put("isWoo", activity.isWoo + "");
        // Price bounds are sent only with WooCommerce queries, while isWoo itself always goes out
        // as the text true or false.
        if (activity.isWoo)
        {
            params.put("low_price", activity.minPrice);
            params.put("high_price", activity.maxPrice);
        }
        if (activity.authorId != null)
            params.put("author_id", activity.authorId);
        params.put("page", page + "");

        return params;

    }
}
