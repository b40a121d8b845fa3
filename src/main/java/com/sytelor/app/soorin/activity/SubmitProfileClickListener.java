package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.Toast;

import ir.hadana.sr.android.R;

/**
 * Saves the profile when its e-mail is valid; otherwise says the e-mail is wrong.
 */
class SubmitProfileClickListener implements View.OnClickListener {

    final ProfileActivity activity;

    SubmitProfileClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This listener checks the e-mail only; an invalid one stops the save with a short toast.
        if (ProfileActivity.isValidEmail(activity.emailEditText.getText().toString())) {
            activity.saveProfile();
        } else {
            Toast.makeText(activity, R.string.invalid_email, Toast.LENGTH_SHORT).show();
        }
    }
}
