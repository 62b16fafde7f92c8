/*
 * Checks SplashHttpApi's permission switch, a static cache set from the getAppChannelAuthority
 * answer, and its static permission-dialog flag. The cache starts false. It turns true only when
 * the answer string is exactly "1", and a failed request clears it. Both values are static, so
 * they carry over from call to call within the test.
 */
package com.pelrorex.douqiu.xmsport.httpapi;

import static com.dq17.ballworld.information.http.InfoTestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yb.ballworld.common.api.CoreTestSupport;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashHttpApiTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        CoreTestSupport.stop(server);
    }

    @Test
    public void permissionSwitchIsOnOnlyForExactlyOneAndOffOnError() throws Exception {
        SplashHttpApi api = new SplashHttpApi();
        assertFalse(SplashHttpApi.getPermissionSwitchCache());
        server.enqueue(ok("\"1\""));
        api.getPermissionSwitch();
        assertEquals("/qiutx-support/v1/app/getAppChannelAuthority", server.takeRequest().getPath());
        assertTrue(SplashHttpApi.getPermissionSwitchCache());
        // "01" turns the switch off, so a value that would parse to 1 as a number is not enough.
        server.enqueue(ok("\"01\""));
        api.getPermissionSwitch();
        assertFalse(SplashHttpApi.getPermissionSwitchCache());
        server.enqueue(ok("\"1\""));
        api.getPermissionSwitch();
        // The switch is turned on again first, so the 503 is seen to clear it rather than merely
        // leave it off.
        server.enqueue(new MockResponse().setResponseCode(503));
        api.getPermissionSwitch();
        assertFalse(SplashHttpApi.getPermissionSwitchCache());

        assertTrue(SplashHttpApi.checkNeedPermissionDialog());
        SplashHttpApi.setNeedPermissionDialog(false);
        assertFalse(SplashHttpApi.checkNeedPermissionDialog());
    }
}
