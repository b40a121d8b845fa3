package com.sytelor.app.soorin.activity;

/**
 * On any network error offers a retry of the same phone and code.
 */
class VerifySmsErrorListener implements com.android.volley.Response.ErrorListener {

    /**
     * The phone and code are kept so the retry can resend exactly what failed, with nothing typed
     * again.
     */
    final VerifySms activity;
    final String phone;
    final String code;

    VerifySmsErrorListener(VerifySms activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new RetryRequestRunnable(new RetryPayload(activity, phone, code)));
    }
}
