package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches a single page's data by the page id held by the activity.
 */
class SimplePageRequest extends b.c.a.a.m {

    final ActivitySimplePage page;

    SimplePageRequest(ActivitySimplePage page, int method, String url, b.c.a.r.b_2<String> listener, b.c.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.page = page;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "getSimplePageData");
        params.put("pageId",page.pageId);

        return params;
    }
}
