package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the password reset.
 */
class PasswordResetErrorListener implements com.android.volley.Response.ErrorListener {

    final LoginActivity activity;

    PasswordResetErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Every error kind gets the same retry, which sends the field as it is then.
        activity.showRetry(new PasswordResetRetryRunnable(activity));
    }
}
