/*
 * Opens ActivitySimplePage titled with the localized rules string, passing the page id held in the
 * session. SettingsResponseListener fills that id from "rules_id".
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

import ir.hadana.sr.android.R;

/**
 * Opens the rules page named in the settings.
 */
class RulesClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RulesClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ActivitySimplePage.class);
        intent.putExtra("title", activity.getString(R.string.rules));
        intent.putExtra("pageId", activity.session.getRulesId());
        activity.startActivity(intent);
    }
}
