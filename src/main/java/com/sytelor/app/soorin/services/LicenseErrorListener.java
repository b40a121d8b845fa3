/*
 * Volley error callback for the license request, which sends the check again unless the owning
 * service's shared retry counter has reached 3.
 */
package com.sytelor.app.soorin.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LicenseErrorListener implements Response.ErrorListener
{
    final ServerService service;

    LicenseErrorListener(ServerService service)
    {
        this.service = service;
    }

    public void onErrorResponse(VolleyError error) {
        if(service.retryCount != 3){
            service.checkLicense();
        }
    }
}
