package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Sends the phone number and code of the form.
 */
class VerifyCodeClickListener implements View.OnClickListener {

    final VerifySms activity;

    VerifyCodeClickListener(VerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both fields are sent as typed; no empty or format check happens before the request.
        activity.verifyCode(activity.phoneEditText.getText().toString(), activity.codeEditText.getText().toString());
    }
}
