/*
 * On any Volley error while loading a page, shows the retry view with SimplePageRetryRunnable,
 * which calls fetchPage again.
 */
package com.sytelor.app.soorin.activity;

class SimplePageErrorListener implements com.android.volley.Response.ErrorListener {

    final ActivitySimplePage page;

    SimplePageErrorListener(ActivitySimplePage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        page.showRetry(new SimplePageRetryRunnable(this));
    }

}
