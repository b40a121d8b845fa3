/*
 * Handles the response to an SMS code check. A "true" state (case ignored) stores the phone number
 * and logs in with the returned userId, then shows a toast, opens MainActivity and finishes the
 * verification screen. Any other state shows a failure toast, with the server's msg appended when
 * present. A body that is not JSON, or that lacks a needed key, shows a retry through
 * ReloadRunnable.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.widget.Toast;

import ir.hadana.sr.android.R;

import org.json.JSONException;
import org.json.JSONObject;

class VerifySmsResponseListener implements com.android.volley.Response.Listener<String> {
    final VerifySms verifySms;
    final String phone;
    final String code;

    VerifySmsResponseListener(VerifySms verifySms, String phone, String code) {
        this.verifySms = verifySms;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onResponse(String response) {
        verifySms.hideLoading();

        try {
            JSONObject json = new JSONObject(response);

            String state = json.get("state").toString();

            if (state.equalsIgnoreCase("true")) {
                verifySms.session.setUserNumber(phone);
                // A success without userId throws JSONException and goes to the retry path after
                // the phone number has already been stored.
                String userId = json.get("userId").toString();
                verifySms.session.login(userId);

                Toast.makeText(verifySms, verifySms.getString(R.string.successfully_logged), Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(verifySms, MainActivity.class);
                verifySms.startActivity(intent);
                verifySms.finish();
            } else {
                String message = verifySms.getString(R.string.registeration_failed);
                // isNull is true both for a missing key and for a JSON null, so neither case is
                // appended.
                if (!json.isNull("msg"))
                    message += " : " + json.get("msg").toString();
                Toast.makeText(verifySms, message, Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            verifySms.showRetry(new ReloadRunnable(this));
        }
    }
}
