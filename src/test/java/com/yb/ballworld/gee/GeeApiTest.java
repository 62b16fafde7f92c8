/*
 * Checks GeeApi's three captcha calls: fetching the challenge, posting the v2 check and posting
 * the v4 check. Three responses are queued in the same order as the calls. All calls are issued
 * back to back and delivered with a single idleMain. InfoTestSupport.life collects each outcome
 * into one list, in call order, so a success value and a "fail:code:msg" string can be compared by
 * index.
 */
package com.yb.ballworld.gee;

import static com.dq17.ballworld.information.http.InfoTestSupport.list;
import static com.dq17.ballworld.information.http.InfoTestSupport.ok;
import static org.junit.Assert.assertEquals;

import com.dq17.ballworld.information.http.InfoTestSupport;
import com.yb.ballworld.common.api.CoreTestSupport;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeeApiTest {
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
    public void challengeIsFetchedAndBothChecksPostTheSolvedCaptcha() throws Exception {
        GeeApi api = new GeeApi();
        List<Object> got = list();
        server.enqueue(ok("{\"success\":1,\"gt\":\"g\",\"challenge\":\"c1\"}"));
        server.enqueue(ok("\"passed\""));
        // The third response is a failure with code 4001, which the v4 check receives.
        server.enqueue(InfoTestSupport.fail(4001, "wrong"));
        GeeValidateCheck check = new GeeValidateCheck();
        // Only the challenge is set; Gson leaves null fields out, so the body is exactly
        // {"geetest_challenge":"c1"}.
        check.geetest_challenge = "c1";
        GeeValidateCheckV4 checkV4 = new GeeValidateCheckV4();
        checkV4.lot_number = "l1";
        api.getGeeValidateData(InfoTestSupport.life(got));
        api.postGeeValidateCheck(check, InfoTestSupport.life(got));
        api.postGeeValidateCheckV4(checkV4, InfoTestSupport.life(got));
        // One drain delivers all three responses.
        CoreTestSupport.idleMain();

        assertEquals("/qiutx-passport/app/v2/validate/gee", server.takeRequest().getPath());
        RecordedRequest v2 = server.takeRequest();
        assertEquals("/qiutx-passport/app/v2/validate/gee/check {\"geetest_challenge\":\"c1\"}", v2.getPath() + " " + v2.getBody().readUtf8());
        RecordedRequest v4 = server.takeRequest();
        assertEquals("/qiutx-passport/app/v4/validate/gee/check {\"lot_number\":\"l1\"}", v4.getPath() + " " + v4.getBody().readUtf8());
        // The first result is the parsed GeeValidateData with its challenge.
        assertEquals("c1", ((GeeValidateData) got.get(0)).challenge);
        assertEquals("passed", got.get(1));
        // The failure reaches the collector as "fail:4001:wrong".
        assertEquals("fail:4001:wrong", got.get(2));
    }
}
