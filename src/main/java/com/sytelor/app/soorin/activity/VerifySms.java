/*
 * Screen for entering the code sent by SMS. onCreate fills the phone field from the "phone" extra,
 * leaves the code empty and wires the verify button. verifyCode shows loading and queues an
 * uncached POST carrying the phone and code, handing the same pair to both listeners so that a
 * retry can resend it. fillFields puts such a pair back into the form.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

/**
 * Form for the code sent by SMS to the "phone" extra; a right code logs the user in.
 */
public class VerifySms extends BaseActivity {

    EditText phoneEditText;
    EditText codeEditText;

    final void verifyCode(String phone, String code) {
        showLoading();
        // The phone and code are passed in as values rather than read from the fields here, so a
        // retry resends the pair captured at this call even if the form has changed.
        com.android.volley.Request<String> request = new VerifySmsRequest(com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),
                new VerifySmsResponseListener(this, phone, code), new VerifySmsErrorListener(this, phone, code), phone, code);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    final void fillFields(String phone, String code) {
        phoneEditText.setText(phone);
        codeEditText.setText(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.verify_sms_activity);
        setToolbarTitle(this, getString(R.string.verify_code));

        phoneEditText = findViewById(R.id.phone_et);
        codeEditText = findViewById(R.id.code_et);
        fillFields(getIntent().getStringExtra("phone"), "");

        CardView verifyCard = findViewById(R.id.verify_card);
        // Color.parseColor needs "#" followed by six or eight hex digits. A stored primary color
        // in any other form throws IllegalArgumentException here.
        verifyCard.setCardBackgroundColor(Color.parseColor("#" + session.getPrimaryColor()));
        verifyCard.setOnClickListener(new VerifyCodeClickListener(this));
    }
}
