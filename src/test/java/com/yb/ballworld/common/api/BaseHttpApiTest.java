/*
 * Checks BaseHttpApi against a MockWebServer that CoreTestSupport saves as the domain before each
 * test and forgets afterward. It covers the header set and token precedence of GET and POST
 * requests, the smaller upload header set, and the package-to-client-tag table. It also checks how
 * envelope codes and HTTP errors reach an ApiCallback, and that a LifecycleCallback stops
 * delivering once its owner is destroyed. Results come through the main looper, so each request is
 * followed by CoreTestSupport.idleMain before anything is read. LoginManager and AppUtils are
 * process-wide, which is why startServer clears the saved user and tearDown restores AppUtils.
 */
package com.yb.ballworld.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.mission.LineServiceData2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
public class BaseHttpApiTest {
    private MockWebServer server;
    /**
     * JUnit builds a new test instance for every test, so each test gets its own BaseHttpApi; only
     * static state carries over between tests.
     */
    private final BaseHttpApi api = new BaseHttpApi();

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // AppUtils is re-initialised with the real application because
        // clientTagFollowsThePackageTableElseItsCrc leaves it holding a PackageApp with a borrowed
        // package name, which would change client-tag in every later test.
        AppUtils.init(RuntimeEnvironment.getApplication());
        CoreTestSupport.stop(server);
    }

    /**
     * Queues one 200 envelope and sends queryEntity with the flag true, which puts the query in
     * the URL as "/p/q?a=1" shows. It asserts that the envelope's data string reached the
     * subscriber and returns the request the server saw. Callers must leave no older request
     * unread, because takeRequest returns the oldest one.
     */
    private RecordedRequest get(Map<String, Object> query) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"ok\"}"));
        List<String> got = new ArrayList<>();
        api.queryEntity(true, query, "/p/q", String.class).subscribe(got::add);
        // Runs the queued main-looper tasks so a result posted there reaches got before the
        // assertion.
        CoreTestSupport.idleMain();
        assertEquals(Collections.singletonList("ok"), got);
        return server.takeRequest();
    }

    @Test
    public void getApiSendsTheAppHeadersAndTheTokenInOrderOfPrecedence() throws Exception {
        RecordedRequest r = get(Collections.singletonMap("a", 1));
        assertEquals("/p/q?a=1", r.getPath());
        assertEquals("Basic <CLIENT_CREDENTIALS>", r.getHeader("Authorization"));
        assertEquals("F0", r.getHeader("channel"));
        assertEquals("F0", r.getHeader("channelApp"));
        assertEquals("1.0.0", r.getHeader("version"));
        assertEquals("android", r.getHeader("client-type"));
        assertEquals("0a6fcf", r.getHeader("client-tag"));
        // Only the length is pinned, so the test does not depend on the generated id.
        assertEquals(32, r.getHeader("deviceId").length());
        assertEquals("{\"uid\":0}", r.getHeader("x-user-header"));
        assertNull(r.getHeader("androidId"));

        // The saved user's token stands in when there is no login token; the login token wins.
        LoginManager.setUserInfo(new Gson().fromJson("{\"uid\":7,\"token\":\"user-token\"}", UserInfo.class));
        // With the login token cleared, the saved UserInfo's token is the only one left, so
        // Authorization switches from Basic to Bearer and x-user-header carries uid 7 instead of
        // 0.
        LoginManager.setToken(null);
        r = get(Collections.emptyMap());
        assertEquals("Bearer user-token", r.getHeader("Authorization"));
        assertEquals("{\"uid\":7}", r.getHeader("x-user-header"));
        // The token is changed between two requests and the header follows it, so the header map
        // is built per request and not fixed at the first call.
        LoginManager.setToken("login-token");
        assertEquals("Bearer login-token", get(Collections.emptyMap()).getHeader("Authorization"));

        // POST sends the query as a JSON body.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{\"k\":1}]}"));
        List<List<Map>> lists = new ArrayList<>();
        api.queryEntityList(false, Collections.singletonMap("page", 2), "/p/list", Map.class).subscribe(lists::add);
        CoreTestSupport.idleMain();
        r = server.takeRequest();
        assertEquals("POST", r.getMethod());
        assertEquals("{\"page\":2}", r.getBody().readUtf8());
        // Gson reads JSON numbers into a raw Map as Double, so k comes back as 1.0 and not 1.
        assertEquals(1.0, lists.get(0).get(0).get("k"));
    }

    /**
     * Upload requests are built from getUploadBaseUrl and decorated by getUploadApi. With no user
     * saved they still keep channel but carry neither Authorization nor client-tag. takeRequest
     * blocks until the request arrives, so the main looper need not run here.
     */
    @Test
    public void uploadHeadersHaveNoBasicFallback() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"u\"}"));
        api.getUploadApi(rxhttp.RxHttp.postForm(BaseHttpApi.getUploadBaseUrl())).asResponse(String.class).subscribe();
        RecordedRequest r = server.takeRequest();
        assertEquals("/oss/file/upload", r.getPath());
        assertNull(r.getHeader("Authorization"));
        assertNull(r.getHeader("client-tag"));
        assertEquals("F0", r.getHeader("channel"));
    }

    @Test
    public void clientTagFollowsThePackageTableElseItsCrc() {
        // Each pair is a package name and its expected client-tag. The first five are found in the
        // table; "x.dqvestone.gsty" shows a tag need not be part of the package name. The last
        // package is not in the table and gets the fallback tag.
        String[][] cases = {
                {"com.dq17.app.live", "dq17"}, {"com.dq13.app", "dq13"}, {"x.dqvestone.gsty", "jsty"},
                {"com.fungo.xmsport", "qhty"}, {"com.dq.live", "dqlive"}, {"com.example.app", "04f658"},
        };
        for (String[] c : cases) {
            // Wrapping the real application in a PackageApp changes only the package name that
            // getHeadMap sees through AppUtils.
            AppUtils.init(new PackageApp(RuntimeEnvironment.getApplication(), c[0]));
            // The package name is passed as the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], BaseHttpApi.getHeadMap().get("client-tag"));
        }
    }

    /**
     * Three getEchatUrl2 calls consume the three queued responses in order. The 401 envelope
     * reaches onFailed with its msg, and the 200 envelope is parsed into LineServiceData2 for
     * onSuccess. The HTTP 502 reaches onFailed with the status code and the reason phrase "Server
     * Error".
     */
    @Test
    public void envelopeCodeOtherThan200ReachesOnFailedWithItsCodeAndMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"expired\",\"data\":null}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"echatUrl\":\"u\",\"serviceType\":1}}"));
        server.enqueue(new MockResponse().setResponseCode(502));
        List<String> seen = new ArrayList<>();
        ApiCallback<LineServiceData2> callback = new ApiCallback<LineServiceData2>() {
            @Override
            public void onSuccess(LineServiceData2 data) {
                seen.add(data.getEchatUrl() + "/" + data.getServiceType());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                seen.add(errCode + ":" + errMsg);
            }
        };
        // Idling after each call delivers its result before the next request starts, which keeps
        // seen in the order of the queued responses.
        for (int i = 0; i < 3; i++) {
            api.getEchatUrl2(callback);
            CoreTestSupport.idleMain();
        }
        assertEquals("[401:expired, u/1, 502:Server Error]", seen.toString());
        // Only the first of the three recorded requests is inspected.
        RecordedRequest r = server.takeRequest();
        assertEquals("POST", r.getMethod());
        assertEquals("/live-product/anonymous/v1/get/channel/info", r.getPath());
    }

    /**
     * The first request delivers nothing until the main looper runs. The second owner is destroyed
     * while its result still waits on the looper, so that result is dropped and no observer is
     * left on the owner's lifecycle.
     */
    @Test
    public void lifecycleBoundRequestDeliversOnMainUntilTheOwnerIsDestroyed() throws Exception {
        Owner owner = new Owner();
        List<Object> seen = new ArrayList<>();
        LifecycleCallback<String> callback = new LifecycleCallback<String>(owner) {
            @Override
            public void onSuccess(String data) {
                seen.add(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                seen.add(errCode);
            }
        };
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"x\":1}}"));
        // getRequest takes a full URL rather than a path. A JSON object in data reaches a String
        // callback as its JSON text, as the assertion below shows.
        api.getRequest(server.url("/r").toString(), null, String.class, callback);
        assertTrue(seen.isEmpty());
        CoreTestSupport.idleMain();
        assertEquals("[{\"x\":1}]", seen.toString());

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"late\"}"));
        api.getRequest(server.url("/r").toString(), null, String.class, callback);
        // The state is changed after the request but before idling, so the response is already
        // waiting when the owner dies.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        CoreTestSupport.idleMain();
        assertEquals(1, seen.size());
        assertFalse(owner.registry.getObserverCount() > 0);
    }

    /**
     * A LifecycleOwner whose state the test sets by hand. It starts RESUMED so that a
     * LifecycleCallback bound to it is active from the first request.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** The real application under another package name. */
    private static final class PackageApp extends Application {
        private final String packageName;

        PackageApp(Context base, String packageName) {
            // attachBaseContext gives this Application the real application's resources and
            // services; getPackageName is the only method overridden.
            attachBaseContext(base);
            this.packageName = packageName;
        }

        @Override
        public String getPackageName() {
            return packageName;
        }
    }
}
