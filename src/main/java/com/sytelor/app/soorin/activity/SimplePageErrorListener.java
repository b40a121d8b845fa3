package com.sytelor.app.soorin.activity;

/**
 * On any network error the simple page offers a retry of the same fetch.
 */
class SimplePageErrorListener implements b.c.a.r.a_2 {

    final ActivitySimplePage page;

    SimplePageErrorListener(ActivitySimplePage page) {
        this.page = page;
    }

    @Override
    public void a(b.c.a.w error) {

        page.showRetry(new SimplePageRetryRunnable(this));
    }

}
