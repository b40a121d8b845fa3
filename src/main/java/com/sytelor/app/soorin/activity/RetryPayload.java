package com.sytelor.app.soorin.activity;

/**
 * The code verification to repeat: the screen, the phone number and the code.
 */
class RetryPayload {

    /**
     * Holds everything needed to resend the same phone and code without reading the form again.
     */
    final VerifySms activity;
    final String phone;
    final String code;

    RetryPayload(VerifySms activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }
}
