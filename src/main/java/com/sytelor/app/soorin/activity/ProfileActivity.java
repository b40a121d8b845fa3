/*
 * Profile screen that tints its buttons, shows the downloads, last-orders and addresses cards only
 * when WooCommerce is enabled in the session, and then loads the profile. loadProfile and
 * saveProfile each show loading and queue an uncached POST to the base URL with Volley retries
 * disabled. Replies go to separate listener classes, and a successful save calls loadProfile again
 * so the form is refreshed.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

public class ProfileActivity extends BaseActivity {

    EditText emailEditText;
    EditText familyEditText;
    EditText nameEditText;
    EditText displayNameEditText;
    CardView submitCard;
    CardView downloadsCard;
    CardView addressesCard;
    CardView lastOrdersCard;

    /**
     * True only for non-empty text matching Android's email pattern; an empty field returns false.
     */
    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    final void loadProfile() {

        showLoading();
        com.android.volley.Request<String> stringRequest=new ProfileLoadRequest(
                this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),new ProfileLoadResponseListener(this),new ProfileLoadErrorListener(this));

        stringRequest.setShouldCache(false);
        // Uses a 0 ms initial timeout, -1 retries and a multiplier of 1.0, so Volley makes no
        // automatic retry and a failure goes straight to the error listener.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(

                0,
                -1,
                1.0f));
        General.getInstance().addToRequestQueue(stringRequest);

    }

    final void saveProfile() {


        showLoading();
        // ProfileDetailsRequest reads the name, family, email and display-name fields when Volley
        // builds the body, so the values sent are those present at send time.
        com.android.volley.Request<String> stringRequest=new ProfileDetailsRequest(

                this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(),new ProfileSaveResponseListener(this),new ProfileSaveErrorListener(this));

        stringRequest.setShouldCache(false);
        // Same policy as loadProfile, so a failed save is not resent automatically and the user
        // retries through the retry view.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(

                0,
                -1,
                1.0f));
        General.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.profile_activity);

        submitCard = findViewById(R.id.submit_card);
        submitCard.setCardBackgroundColor(Color.parseColor("#"+session.getPrimaryColor()));

        emailEditText = findViewById(R.id.email_et);
        familyEditText = findViewById(R.id.family_et);
        nameEditText = findViewById(R.id.name_et);
        displayNameEditText = findViewById(R.id.display_name_et);
        downloadsCard = findViewById(R.id.card_downloads);
        lastOrdersCard = findViewById(R.id.card_last_orders);
        addressesCard = findViewById(R.id.card_addresses);

        // The downloads, orders and addresses cards get click listeners only here; when
        // WooCommerce is off they are hidden and left without one.
        if (session.isWoocommerceEnabled()) {

            downloadsCard.setVisibility(View.VISIBLE);
            downloadsCard.setCardBackgroundColor(Color.parseColor("#"+session.getPrimaryColor()));
            downloadsCard.setOnClickListener(new DownloadsClickListener(this));

            lastOrdersCard.setVisibility(View.VISIBLE);
            lastOrdersCard.setCardBackgroundColor(Color.parseColor("#"+session.getPrimaryColor()));
            lastOrdersCard.setOnClickListener(new LastOrdersClickListener(this));

            addressesCard.setVisibility(View.VISIBLE);
            addressesCard.setCardBackgroundColor(Color.parseColor("#"+session.getPrimaryColor()));
            addressesCard.setOnClickListener(new AddressesClickListener(this));

        } else {

            downloadsCard.setVisibility(View.GONE);
            lastOrdersCard.setVisibility(View.GONE);
            addressesCard.setVisibility(View.GONE);

        }

        submitCard.setOnClickListener(new SubmitProfileClickListener(this));
        submitCard.setCardBackgroundColor(Color.parseColor("#"+session.getPrimaryColor()));

        setToolbarTitle(this,getString(R.string.profile));
        refreshToolbar();
        loadProfile();

    }
}
