package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the registration.
 */
class RegisterErrorListener implements com.android.volley.Response.ErrorListener {

    final RegisterFragment fragment;

    RegisterErrorListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The hosting login screen shows the retry, which resends the form as it stands then.
        fragment.loginActivity().showRetry(new RegisterRetryRunnable(fragment));
    }
}
