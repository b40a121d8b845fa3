/*
 * Screen for viewing and editing one saved address, either shipping or billing, chosen by the
 * "type" extra. onCreate binds the text fields, shows the billing-only fields for any type other
 * than shipping, and starts fetchAddress. The fetch listener gets the saveAfterFill flag, and
 * fillFields copies the returned JSON into the fields. When that flag is true, fillFields then
 * calls saveAddress, which posts the field values back. addressType is shared by all three methods
 * and must be set in onCreate before any of them run.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddresses extends BaseActivity {
    /**
     * Holds the "type" extra as given. It is compared case-insensitively against "shipping" and
     * "billing" and is also sent as the "type" value on save.
     */
    String addressType;
    TextView billingEmailEt;
    TextView billingPhoneEt;
    TextView cityEt;
    TextView companyEt;
    TextView firstNameEt;
    TextView lastNameEt;
    TextView stateEt;
    TextView address1Et;
    TextView address2Et;
    TextView postalCodeEt;

    /**
     * Shows the loading state and queues an uncached POST to the base URL. The response and error
     * listeners both get the type and the saveAfterFill flag, so a retry or a fill can keep the
     * same intent.
     */
    final void fetchAddress(String type, boolean saveAfterFill) {
        showLoading();
        com.android.volley.Request<String> request = new AddressFetchRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(), new AddressFetchListener(this, saveAfterFill, type), new AddressFetchErrorListener(this, type, saveAfterFill), type);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * Sends every field, including phone and email, whatever the address type. For a shipping
     * address those billing-only views are hidden but still read, so they go out empty unless they
     * were filled.
     */
    final void saveAddress() throws JSONException {
        showLoading();
        JSONObject values = new JSONObject();
        values.put("type", addressType);
        values.put("first_name", firstNameEt.getText().toString());
        values.put("last_name", lastNameEt.getText().toString());
        values.put("company", companyEt.getText().toString());
        values.put("address_1", address1Et.getText().toString());
        values.put("address_2", address2Et.getText().toString());
        values.put("city", cityEt.getText().toString());
        values.put("state", stateEt.getText().toString());
        values.put("postcode", postalCodeEt.getText().toString());
        values.put("email", billingEmailEt.getText().toString());
        values.put("phone", billingPhoneEt.getText().toString());

        com.android.volley.Request<String> request = new AddressSaveRequest(
                this, com.android.volley.Request.Method.POST, General.getInstance().getBaseUrl(), new AddressSaveListener(this), new AddressSaveErrorListener(this), values);
        request.setShouldCache(false);
        // A max retry count of -1 leaves Volley no attempts after the first, so a failed save is
        // never resent automatically.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, -1, 1.0F));
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * Every key read here must exist in data, because JSONObject.get throws JSONException on a
     * missing key. Fields already filled before the missing key keep their new text, and the save
     * does not happen.
     */
    public void fillFields(String data, boolean saveAfter) throws JSONException {
        JSONObject values = new JSONObject(data);
        String value = values.get("first_name").toString();
        firstNameEt.setText(value);

        value = values.get("last_name").toString();
        lastNameEt.setText(value);

        value = values.get("company").toString();
        companyEt.setText(value);

        value = values.get("address_1").toString();
        address1Et.setText(value);

        value = values.get("address_2").toString();
        address2Et.setText(value);

        value = values.get("city").toString();
        cityEt.setText(value);

        value = values.get("state").toString();
        stateEt.setText(value);

        value = values.get("postcode").toString();
        postalCodeEt.setText(value);

        // Phone and email are read only for billing, so a shipping response does not need those
        // keys.
        if (addressType.equalsIgnoreCase("billing")) {
            value = values.get("phone").toString();
            billingPhoneEt.setText(value);

            value = values.get("email").toString();
            billingEmailEt.setText(value);
        }

        // Saving happens only after all fields are set, so the posted values are the ones just
        // filled.
        if (saveAfter)
            saveAddress();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.addresses_activity);

        firstNameEt = findViewById(R.id.first_name_et);
        lastNameEt = findViewById(R.id.last_name_et);
        companyEt = findViewById(R.id.company_et);
        cityEt = findViewById(R.id.city_et);
        stateEt = findViewById(R.id.state_et);
        address1Et = findViewById(R.id.address_et);
        address2Et = findViewById(R.id.address2_et);
        postalCodeEt = findViewById(R.id.postal_code_et);
        billingPhoneEt = findViewById(R.id.billing_phone_et);
        billingEmailEt = findViewById(R.id.billing_email_et);

        initToolbar(this, getString(R.string.addresses));
        setupToolbarIcons();

        // The launching intent must carry extras with a "type" string. Both getExtras() and
        // addressType are used without a null check.
        addressType = getIntent().getExtras().getString("type");
        TextView addressTypeTv = findViewById(R.id.address_type_tv);

        // Any value other than "shipping" gets the billing title, matching the else branch below,
        // which shows the billing extras.
        String typeText = addressType.equalsIgnoreCase("shipping") ? getString(R.string.shipping_address) : getString(R.string.billing_address);
        addressTypeTv.setText(typeText);

        if (addressType.equalsIgnoreCase("shipping")) {

            // Only the shipping screen shows the request_billing control. Its listener is given
            // this activity.
            findViewById(R.id.request_billing).setVisibility(View.VISIBLE);
            findViewById(R.id.request_billing).setOnClickListener(new RequestBillingClickListener(this));
            findViewById(R.id.billing_extras_LL).setVisibility(View.GONE);
        } else {
            findViewById(R.id.request_billing).setVisibility(View.GONE);
            findViewById(R.id.billing_extras_LL).setVisibility(View.VISIBLE);
        }

        // Passing false means the first load only fills the form and does not post it back.
        fetchAddress(addressType, false);

        findViewById(R.id.submit_card).setOnClickListener(new SubmitAddressClickListener(this));
    }

}
