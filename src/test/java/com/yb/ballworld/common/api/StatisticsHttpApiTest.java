/*
 * Sends four counter requests (a news read, a share, an online-time report and an active-user
 * report) against queued responses. It checks each request's path, query, body and user header,
 * then what reached the InfoTestSupport callbacks. setUp saves a user with uid 7, which both the
 * share path and x-user-header carry.
 */
package com.yb.ballworld.common.api;

import static com.dq17.ballworld.information.http.InfoTestSupport.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dq17.ballworld.information.http.InfoTestSupport;
import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.manager.LoginManager;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsHttpApiTest {
    private MockWebServer server;
    private final StatisticsHttpApi api = new StatisticsHttpApi();

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        LoginManager.setUserInfo(new Gson().fromJson("{\"uid\":7}", UserInfo.class));
    }

    @After
    public void tearDown() throws Exception {
        CoreTestSupport.stop(server);
    }

    @Test
    public void readShareAndOnlineCountersReachTheServerAndReportFailures() throws Exception {
        // Results land in got in call order, because each request runs and answers inside its
        // call; the reads below rely on that order.
        List<Object> got = list();
        server.enqueue(new MockResponse().setBody("read"));
        server.enqueue(new MockResponse().setBody("shared"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"t\"}"));
        server.enqueue(new MockResponse().setResponseCode(502));
        api.newsLook("n1", "cx", "123", InfoTestSupport.api(got));
        api.calcShareNum("2", "p9", InfoTestSupport.api(got));
        api.onlineTime1(30, InfoTestSupport.api(got));
        api.onlineActiveTime(InfoTestSupport.api(got));

        RecordedRequest look = server.takeRequest();
        assertEquals("/qiutx-news/integral/app/look?newsId=n1&ciphertext=cx&timestamp=123", look.getPath());
        // All values of x-user-header are searched. Here the uid is sent as a string, unlike the
        // numeric uid in BaseHttpApi's own header map.
        assertTrue(look.getHeaders().values("x-user-header").contains("{\"uid\":\"7\"}"));
        assertEquals("/qiutx-news/share/add/7/2/p9", server.takeRequest().getPath());
        RecordedRequest time = server.takeRequest();
        // The time 30 appears both in the query and in the body. Path and body are joined into one
        // string so a single assertion covers both.
        assertEquals("/qiutx-support/app/time?time=30 time=30", time.getPath() + " " + time.getBody().readUtf8());
        // Only the method and path of the active-user report are compared; the HTTP version is cut
        // from the request line.
        assertEquals("POST /qiutx-support/client/active/user/report", server.takeRequest().getRequestLine().replace(" HTTP/1.1", ""));
        assertEquals("read", got.get(0));
        assertEquals("shared", got.get(1));
        // The third answer is a whole envelope, passed on as an rxhttp Response whose msg is "t".
        assertEquals("t", ((rxhttp.wrapper.entity.Response<?>) got.get(2)).getMsg());
        // The 502 reaches the callback as a failure, and only its "fail:502:" prefix is pinned,
        // not the message text.
        assertTrue(((String) got.get(3)).startsWith("fail:502:"));
    }
}
