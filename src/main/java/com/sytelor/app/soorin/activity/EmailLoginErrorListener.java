package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the login.
 */
class EmailLoginErrorListener implements com.android.volley.Response.ErrorListener {

    final LoginActivity activity;

    EmailLoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The error itself is not inspected: timeouts, server errors and no connection all get the
        // same retry.
        activity.showRetry(new EmailLoginRetryRunnable(activity));
    }
}
