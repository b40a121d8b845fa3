package com.sytelor.app.soorin.activity;

/**
 * Error listener for the downloads request; any failure offers a retry instead of failing
 * silently.
 */
class DownloadsResponseListener implements b.c.a.r.a_2 {
    final ActivityDownloads activity;

    DownloadsResponseListener(ActivityDownloads cls) {
        activity = cls;
    }

    @Override
    public void a(b.c.a.w error) {
        activity.showErrorWithRetry(new DownloadsRetryAction(this));
    }
}
