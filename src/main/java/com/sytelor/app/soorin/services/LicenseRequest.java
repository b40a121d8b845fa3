/*
 * String request for the license check whose form body carries the host passed in, the service's
 * THEME string resource and a fixed app flag.
 */
package com.sytelor.app.soorin.services;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import ir.hadana.sr.android.R;

import java.util.HashMap;
import java.util.Map;

class LicenseRequest extends StringRequest
{
    final ServerService service;
    final String host;

    LicenseRequest(ServerService service, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String host)
    {
        super(method, url, listener, errorListener);
        this.service = service;
        this.host = host;
    }


    /**
     * Volley calls this when it builds the body of a POST or PUT request, and a new map is built
     * on each call.
     */
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("domain", host);
        params.put("theme", service.getString(R.string.THEME));
        params.put("app", "yes");
        return params;
    }
}
