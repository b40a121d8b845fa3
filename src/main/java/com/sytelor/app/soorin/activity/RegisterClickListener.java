/*
 * Opens registration by making the fragment container visible and adding a new RegisterFragment
 * into it under the tag "REGISTER_FRAG".
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import ir.hadana.sr.android.R;

/**
 * Shows the register form over the login forms; back closes it again.
 */
class RegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The container must be made visible for the added fragment to be seen. Each click adds
        // one more fragment instance.
        activity.findViewById(R.id.fragmant_container).setVisibility(View.VISIBLE);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmant_container, new RegisterFragment(), "REGISTER_FRAG").commit();
    }
}
