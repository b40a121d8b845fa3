/*
 * Unbound background service that runs a license check when it is created and posts it through the
 * application's shared Volley queue. Its listeners call checkLicense again after a failure.
 */
package com.sytelor.app.soorin.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.DefaultRetryPolicy;

import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;

import ir.hadana.sr.android.R;

public class ServerService extends Service {
    /**
     * Counts the attempts made so far and is read by both listeners, which compare it to 3.
     */
    int retryCount = 0;
    @Override
    public IBinder onBind(Intent intent) {
        return  null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        checkLicense();
    }

    // The listeners call this again on failure until three attempts have been made.
    final void checkLicense() {
        AppPreferences.getInstance(this);
        String host;
        retryCount = retryCount + 1;
        host = getResources().getString(R.string.HOST_ADDRESS);
        // Keeps only the text before the first slash, so "example.org/api/" gives "example.org". A
        // value with no slash makes indexOf return -1, and substring then throws.
        host = host.substring(0, host.indexOf("/"));
        // A method code of 1 is Volley's POST, so getParams supplies the body.
        LicenseRequest stringLicenceReq = new LicenseRequest(this, 1, getResources().getString(R.string.LICENSE_CHECKER), new LicenseResponseListener(this), new LicenseErrorListener(this), host);
        stringLicenceReq.setShouldCache(false);
        // A retry count of -1 leaves Volley no attempts after the first, so repeats come only from
        // the listeners.
        stringLicenceReq.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0F));
        General.getInstance().addToRequestQueue(stringLicenceReq);
    }
}
