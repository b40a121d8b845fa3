package com.sytelor.app.soorin.services;

import b.c.a.r;
import b.c.a.w;

/**
 * Retries the license request after a failed request, sharing the same limit of three attempts.
 */
class LicenseErrorListener implements r.a_2
{
    final ServerService service;

    LicenseErrorListener(ServerService service)
    {
        this.service = service;
    }

    public void a(w error) {
        if(service.retryCount != 3){
            service.checkLicense();
        }
    }
}
