package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the code request.
 */
class LoginErrorListener implements com.android.volley.Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Every error kind gets the same retry, which asks for the code again.
        activity.showRetry(new LoginRetryRunnable(activity));
    }
}
