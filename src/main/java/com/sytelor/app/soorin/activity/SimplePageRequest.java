/*
 * Builds the getSimplePageData form for an ActivitySimplePage, sending the page's pageId as read
 * when Volley builds the body. The method, URL and listeners come from the caller.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class SimplePageRequest extends com.android.volley.toolbox.StringRequest {

    final ActivitySimplePage page;

    SimplePageRequest(ActivitySimplePage page, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "getSimplePageData");
        params.put("pageId",page.pageId);

        return params;
    }
}
