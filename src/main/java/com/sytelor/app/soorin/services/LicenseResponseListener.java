/*
 * Reads the license server's JSON reply. A status of "true" leaves the app running, and "false"
 * opens FinishAllApp. Any other status, or a body that does not parse, starts another check while
 * the service's retry counter is not 3.
 */
package com.sytelor.app.soorin.services;

import android.content.Intent;

import com.android.volley.Response;

import com.sytelor.app.soorin.activity.FinishAllApp;

import org.json.JSONException;
import org.json.JSONObject;

class LicenseResponseListener implements Response.Listener<String>
{
    final ServerService service;

    LicenseResponseListener(ServerService service)
    {
        this.service = service;
    }

    public void onResponse(String response) {

        try {
            JSONObject jsonObj = new JSONObject(response);

            if (jsonObj.get("status").toString().equalsIgnoreCase("true")) {
                //status is true
            } else if(jsonObj.get("status").toString().equalsIgnoreCase("false")) {
                //status is false
                Intent intent=new Intent(service, FinishAllApp.class);
                // A service has no task of its own, so it needs the new-task flag to start an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            } else {
                if(service.retryCount != 3){
                    service.checkLicense();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if(service.retryCount != 3){
                service.checkLicense();
            }
        }
    }
}
