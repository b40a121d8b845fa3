/*
 * Tests the startup behaviour of ServerService in two cases. With the site started, creating the
 * service leads it to start FinishAllApp, which is already finishing right after onCreate, and to
 * stop itself. With SiteServer stopped, the service's retryCount climbs to 3, stays there, and no
 * activity is started.
 */
package com.sytelor.app.soorin.services;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static com.sytelor.app.soorin.SiteTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sytelor.app.soorin.activity.FinishAllApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class ServerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void licenceRefusalClosesTheApp() throws Exception {
        startSite();
        Robolectric.buildService(ServerService.class).create();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FinishAllApp.class.getName(), started.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(FinishAllApp.class, started).create().get().isFinishing());
        assertEquals(ServerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void unreachableServerIsAskedThreeTimesInAll() throws Exception {
        SiteServer.stop();
        ServerService service = Robolectric.buildService(ServerService.class).create().get();
        waitFor(() -> service.retryCount == 3);
        // The pause and the always-true waitFor give a fourth attempt time to happen, so the
        // second check proves the count stops at 3 rather than only passing it.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(3, service.retryCount);
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
