package com.sytelor.app.soorin.activity;

import org.json.JSONException;

/**
 * Saves the address form again with what it holds now.
 */
class AddressSaveRetryRunnable implements Runnable {

    final ActivityAddresses activity;

    AddressSaveRetryRunnable(ActivityAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.saveAddress();
        } catch (JSONException e) {
            // A JSON failure while building the save is only logged, and no retry view is shown
            // again.
            e.printStackTrace();
        }
    }
}
