/*
 * Checks the request MainHttpApi builds for each report and what it does with the answer, against
 * a MockWebServer started as the domain before each test. The server hands out queued responses in
 * the order requests arrive, so each test enqueues one response per expected request before
 * calling the API. Some calls send or deliver only once the Robolectric main looper is idled and
 * others finish at once, which is why only some tests call idleMain. Stored results are read back
 * through SpUtil.
 */
package com.pelrorex.douqiu.xmsport.httpapi;

import static com.dq17.ballworld.information.http.InfoTestSupport.list;
import static com.dq17.ballworld.information.http.InfoTestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dq17.ballworld.information.http.InfoTestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainHttpApiTest {
    private MockWebServer server;
    private MainHttpApi api;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        api = new MainHttpApi();
    }

    @After
    public void tearDown() throws Exception {
        CoreTestSupport.stop(server);
    }

    private JsonObject body() throws Exception {
        // Blocks until the next request arrives and parses its body as a JSON object; a body that
        // is not an object throws.
        return JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void activeUserActivationAppOpenAndAgentCodeAreReported() throws Exception {
        List<Object> got = list();
        server.enqueue(new MockResponse().setBody("active"));
        server.enqueue(new MockResponse().setBody("logged"));
        server.enqueue(ok("\"\""));
        server.enqueue(ok("\"\""));
        api.activeUserReport(InfoTestSupport.api(got));
        api.postActivationAccessLog(1, InfoTestSupport.scope(got));
        api.postOpenApp();
        api.upAgentCode("A7");
        CoreTestSupport.idleMain();
        // The protocol suffix is cut off so the check covers just the method and path.
        assertEquals("GET /qiutx-support/client/active/user/report", server.takeRequest().getRequestLine().replace(" HTTP/1.1", ""));
        assertEquals("/qiutx-support/v1/activation/agent/access/log?isMove=1", server.takeRequest().getPath());
        RecordedRequest open = server.takeRequest();
        assertEquals("/qiutx-support/app/open", open.getPath());
        // No IMEI here, so the Android ID stands in.
        assertEquals("{\"regId\":\"" + AppUtils.getAndroidId() + "\"}", open.getBody().readUtf8());
        RecordedRequest agent = server.takeRequest();
        assertEquals("A7", agent.getHeader("agent"));
        // The agent code travels in the agent header, while the body holds only accessType 3 and
        // the id from getDeviceId32.
        assertEquals("{\"accessType\":3,\"deviceId\":\"" + AppUtils.getDeviceId32() + "\"}", agent.getBody().readUtf8());
        // Only the first two calls take callbacks, and each received the raw body of its own
        // response, in call order.
        assertEquals("[active, logged]", got.toString());
    }

    @Test
    public void installChannelFlagIsSetOnlyWhenTheReportSucceeds() throws Exception {
        // The install's id, as the rest of the app knows it.
        server.enqueue(InfoTestSupport.fail(500, "busy"));
        // The first answer is a 500, so this report fails and must leave
        // SP_LAUNCH_POST_CHANNEL_SUCCESS unset.
        api.postChannelNum("C1");
        assertEquals("{\"channelNumber\":\"C1\",\"deviceId\":\"" + AppUtils.getDeviceId32() + "\",\"channelType\":\"ANDROID\"}",
                server.takeRequest().getBody().readUtf8());
        assertFalse(SpUtil.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS", false));
        server.enqueue(ok("\"\""));
        // The second call gets the empty success answer; its request is left on the server, and
        // only the flag it sets is checked.
        api.postChannelNum("C1");
        assertTrue(SpUtil.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS", false));
    }

    @Test
    public void oppoReportFetchesTheOaidFirstAndLeavesOutEmptyIds() throws Exception {
        server.enqueue(ok("\"\""));
        server.enqueue(ok("\"\""));
        // No OAID stored: the Umeng stand-in answers none, then the report goes out on the main thread.
        api.upLoadBehaviorOppo(2);
        // Zero requests before idling shows that the call itself sends nothing on this path.
        assertEquals(0, server.getRequestCount());
        CoreTestSupport.idleMain();
        JsonObject first = body();
        assertEquals(2, first.get("dataType").getAsInt());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), first.get("pkg").getAsString());
        // Ids that are absent are dropped from the JSON rather than sent as empty strings.
        assertFalse(first.has("oaId") || first.has("imei") || first.has("imeiMd5"));

        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setImei(0, "860000000000001");
        SpUtil.put("unique_oaid", "OA1");
        // With the OAID already in SpUtil, the report goes out without idling; body() blocks
        // without a timeout, so the test would hang otherwise.
        api.upLoadBehaviorOppo(1);
        JsonObject second = body();
        assertEquals("OA1", second.get("oaId").getAsString());
        // ouId is the stored OAID passed through StringParser.base64Encode with the key shown.
        assertEquals(StringParser.base64Encode("OA1", "YOUR_ENCODE_KEY"), second.get("ouId").getAsString());
        assertEquals("860000000000001", second.get("imei0").getAsString());
        // Only the length of imeiMd5 is checked: 32 characters, the size of an MD5 digest written
        // in hex.
        assertEquals(32, second.get("imeiMd5").getAsString().length());
        assertEquals(1, second.get("appType").getAsInt());
    }

    @Test
    public void flowConfigIsStoredAsSwitchAndMillisecondInterval() throws Exception {
        server.enqueue(ok("{\"clientLiveSourceBandwidthReportOpen\":true,\"clientLiveSourceBandwidthReportNaturalMinutes\":5}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        api.getFlowConfig();
        assertEquals("/qiutx-support/support/config/query", server.takeRequest().getPath());
        assertTrue(SpUtil.getBoolean("flow_config_switch", false));
        // 5 natural minutes become 5 × 60 × 1000 = 300000 ms in flow_config_up_Intervals.
        assertEquals(300000, SpUtil.getInt("flow_config_up_Intervals"));
        // The second query gets a 500, and both stored values keep what the first query wrote.
        api.getFlowConfig();
        assertTrue(SpUtil.getBoolean("flow_config_switch", false));
        assertEquals(300000, SpUtil.getInt("flow_config_up_Intervals"));
    }
}
