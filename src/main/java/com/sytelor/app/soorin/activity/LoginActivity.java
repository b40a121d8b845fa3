/*
 * Login screen that shows either an email/password form or an SMS mobile-number form, chosen by
 * the session's SMS panel setting, with buttons tinted in the session's primary color. Clicks go
 * to separate listener classes, which call back into sendLoginRequest, submitLogin or
 * sendPasswordReset. Each of these shows the loading view and then queues an uncached POST to the
 * shared base URL on the General request queue, with replies handled by matching response and
 * error listener classes.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

public class LoginActivity extends BaseActivity {

    EditText mobileNumberEditText;
    EditText emailPhoneEditText;
    EditText emailPassEditText;
    CardView loginSmsCard;
    CardView emailLoginCard;
    TextView rulesTextView;
    View smsLoginView,emailLoginView;

    @Override
    public void onBackPressed() {
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // When the register fragment is visible, back hides the fragment container instead of
        // closing the screen. It then removes every attached fragment, each in its own
        // transaction, and ignores any error during removal.
        if (fm.findFragmentByTag("REGISTER_FRAG") != null && fm.findFragmentByTag("REGISTER_FRAG").isVisible()) {
            findViewById(R.id.fragmant_container).setVisibility(View.GONE);
            try {
                for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment != null) {
                        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(fragment);
                        transaction.commit();
                    }
                }
            } catch (Exception e) {
            }
        } else {
            finish();
        }
    }


    void showMessage(String message) {
        // Hides the soft keyboard before the toast. With no focused view, a fresh View is created
        // so the call still has a view to take a window token from.
        try { //Hide Keyboard
            InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            View v = this.getCurrentFocus();
            if (v == null) v = new View(this);
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.login_activity);
        setToolbarTitle(this,getString(R.string.login));
        refreshToolbar();
        loginSmsCard = findViewById(R.id.login_sms_card);
        mobileNumberEditText = findViewById(R.id.mobile_number_et);
        emailLoginCard = findViewById(R.id.go_login_email);
        rulesTextView = findViewById(R.id.rules_tv);

        // The session color is prefixed with # before parsing, e.g. ff5722 becomes #ff5722.
        loginSmsCard.setCardBackgroundColor(Color.parseColor("#"+session.getPrimaryColor()));
        emailLoginCard.setCardBackgroundColor(Color.parseColor("#"+session.getPrimaryColor()));

        emailLoginView = findViewById(R.id.login_email_number);
        smsLoginView = findViewById(R.id.login_with_sms);

        emailPhoneEditText = findViewById(R.id.email_phone_et);
        emailPassEditText = findViewById(R.id.email_pass_et);

        // A setting of email, in any case, shows the email form; any other value shows the SMS
        // form.
        if (session.getSmsPanel().equalsIgnoreCase("email")){
            emailLoginView.setVisibility(View.VISIBLE);
            smsLoginView.setVisibility(View.GONE);
        } else {
            emailLoginView.setVisibility(View.GONE);
            smsLoginView.setVisibility(View.VISIBLE);
        }

        loginSmsCard.setOnClickListener(new OnSmsLoginClick(this));
        emailLoginCard.setOnClickListener(new OnEmailLoginClick(this));

        TextView reqisterTv = findViewById(R.id.go_register);
        String txt =reqisterTv.getText().toString();
        // The fixed register word inside the label is wrapped in a font tag using the primary
        // color and rendered as HTML. The label is left unchanged when the word is absent.
        if (txt.contains("عضویت")){
        reqisterTv.setText(Html.fromHtml(txt.replace("عضویت","<font color='#"+session.getPrimaryColor()+"'>عضویت</font>")));}
        findViewById(R.id.go_register_ll).setOnClickListener(new RegisterClickListener(this));

        findViewById(R.id.lost_pass_ll).setOnClickListener(new LostPasswordClickListener(this));

        rulesTextView.setOnClickListener(new RulesClickListener(this));
    }

    /**
     * Sends the SMS or email login request, passing the flag unchanged to LoginRequest.
     */
    void sendLoginRequest(boolean isSMS){

        showLoading();
        com.android.volley.Request<String> stringRequest=new LoginRequest(
                this,com.android.volley.Request.Method.POST,General.getInstance().getBaseUrl(),new LoginResponseListener(this),new LoginErrorListener(this),isSMS);
        stringRequest.setShouldCache(false);
        General.getInstance().addToRequestQueue(stringRequest);

    }

    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    final void sendPasswordReset() {

        showLoading();
        com.android.volley.Request<String> stringRequest=new PasswordResetRequest(

                this,com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),new PasswordResetResponseListener(this),new PasswordResetErrorListener(this));
        stringRequest.setShouldCache(false);
        General.getInstance().addToRequestQueue(stringRequest);
    }

    final void submitLogin() {

        showLoading();
        com.android.volley.Request<String> stringRequest=new EmailLoginRequest(

                this,com.android.volley.Request.Method.POST,General.getInstance().getBaseUrl(),new EmailLoginResponseListener(this),new EmailLoginErrorListener(this));

        stringRequest.setShouldCache(false);
        // Volley retry policy with a 0 ms initial timeout, -1 retries and a backoff multiplier of
        // 1.0, so a failed login is not resent automatically.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(

                0,
                -1,
                1.0f));
        General.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Checks the email form before submitLogin. The username must be non-empty and the password at
     * least six characters, e.g. a five-character password shows the short-password message. Only
     * the first failed check shows a message, and the method then returns false.
     */
    final boolean validateCredentials()
    {

        if (emailPhoneEditText.getText().toString().length()>0) {

            if (emailPassEditText.getText().toString().length()>5) {
                return true;
            } else {
                showMessage(getString(R.string.short_pw));
            }

        } else {
            showMessage(getString(R.string.incorrect_username_email));
        }

        return false;
    }

}
