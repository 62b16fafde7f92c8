/*
 * Checks the requests ImHttpApi builds and how it hands replies to callbacks, against a
 * MockWebServer that ImTestSupport.startServer saves as the app's domain before each test. Both
 * callback helpers append either the data or "code:message" to results. ImTestSupport.await pumps
 * the main looper until the expected count or value shows up, because replies arrive
 * asynchronously. Each reply is enqueued before its call, and each answer is awaited before the
 * next reply is queued, so no reply can go to the wrong request. Login state sits in LoginManager
 * statics and is cleared after each test.
 */
package com.yb.ballworld.common.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.rxjava.rxlife.Scope;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.callback.OnUICallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.im.entity.MsgCheckResult;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.AndroidSpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ImHttpApiTest {
    private MockWebServer server;
    /**
     * JUnit creates a new test object for each test, so this instance is not shared between tests.
     */
    private final ImHttpApi api = new ImHttpApi();
    /**
     * Callback outcomes in arrival order: parsed data on success, "code:message" on failure.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ImTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        LoginManager.logout();
        CoreTestSupport.stop(server);
    }

    private ScopeCallback<MsgCheckResult> checkCallback() {
        // Both scope methods are empty; they exist only because ScopeCallback needs a Scope.
        return new ScopeCallback<MsgCheckResult>(new Scope() {
            @Override
            public void onScopeStart(Disposable d) {
            }

            @Override
            public void onScopeEnd() {
            }
        }) {
            @Override
            public void onSuccess(MsgCheckResult data) {
                results.add(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                results.add(errCode + ":" + errMsg);
            }
        };
    }

    private OnUICallback<String> stringCallback() {
        return new OnUICallback<String>() {
            @Override
            public void onUISuccess(String data) {
                results.add(data);
            }

            @Override
            public void onUIFailed(int errCode, String errMsg) {
                results.add(errCode + ":" + errMsg);
            }
        };
    }

    private RecordedRequest take() throws InterruptedException {
        // Returns null if no request arrives within five seconds, which makes the assertions that
        // follow fail.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void checkMsgPostsUserTextAndVisitorsGetTheVisitorFilter() throws Exception {
        LoginManager.setUserInfo(new Gson().fromJson("{\"uid\":12}", UserInfo.class));
        server.enqueue(ImTestSupport.envelope("{\"content\":\"h***o\",\"status\":1}"));
        // Logged in with uid 12, the check is a POST whose JSON carries the text, the length, the
        // uid as a string and enumItem.
        api.checkMsg("hello", 5, checkCallback(), "LIVE");
        RecordedRequest request = take();
        assertEquals("POST", request.getMethod());
        assertEquals("/qiutx-news/app/chat/commonFilter", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("hello", body.getString("content"));
        assertEquals(5, body.getInt("length"));
        assertEquals("12", body.getString("userId"));
        assertEquals("LIVE", body.getString("enumItem"));
        ImTestSupport.await(() -> results.size() == 1);
        assertEquals("h***o", ((MsgCheckResult) results.get(0)).getContent());

        // A visitor (no user) takes the visitor GET with no parameters.
        LoginManager.logout();
        server.enqueue(ImTestSupport.envelope("{}"));
        // After logout the same call is a GET to the visitor path; the empty data object still
        // counts as a reply.
        api.checkMsg("hello", 5, checkCallback(), "LIVE");
        request = take();
        assertEquals("GET", request.getMethod());
        assertEquals("/qiutx-news/app/chat/visitor/commonFilter", request.getPath());
        ImTestSupport.await(() -> results.size() == 2);

        // A 500 code in the body reaches onFailed with that code and the msg text, giving
        // "500:blocked".
        server.enqueue(new okhttp3.mockwebserver.MockResponse().setBody("{\"code\":500,\"msg\":\"blocked\"}"));
        api.checkMsg("bad", 3, checkCallback(), "LIVE");
        take();
        ImTestSupport.await(() -> results.size() == 3);
        assertEquals("500:blocked", results.get(2));

        // The older filter: a saved user without a uid takes the visitor GET too.
        AndroidSpUtils.put("SP_COMMON_USER_INFO", "{\"userName\":\"fan\"}");
        // Clearing the cached user makes the saved record, which has a name but no uid, the one
        // LoginManager supplies.
        CoreTestSupport.clearStatic(LoginManager.class, "mUserInfo");
        server.enqueue(ImTestSupport.envelope("\"ok\""));
        api.appChatFilter("hi", stringCallback(), "LIVE");
        assertEquals("/qiutx-news/app/chat/visitor/commonFilter", take().getPath());
    }

    @Test
    public void tokensRegistrationAndRoomIdsGoToTheirPaths() throws Exception {
        server.enqueue(ImTestSupport.envelope("\"rong-token\""));
        // Token calls post form fields in this order: the id, isLogin, and source=android.
        api.getRongYunToken("u1", 1, stringCallback());
        RecordedRequest request = take();
        assertEquals("/qiutx-usercenter/getRongCloud/token", request.getPath());
        assertEquals("userId=u1&isLogin=1&source=android", request.getBody().readUtf8());
        ImTestSupport.await(() -> results.contains("rong-token"));

        server.enqueue(ImTestSupport.envelope("\"nim-token\""));
        api.getNimToken("dev1", 0, stringCallback());
        request = take();
        assertEquals("/qiutx-usercenter/getNim/accid", request.getPath());
        assertEquals("deviceId=dev1&isLogin=0&source=android", request.getBody().readUtf8());
        ImTestSupport.await(() -> results.contains("nim-token"));

        server.enqueue(ImTestSupport.envelope("\"jp\""));
        api.getJPToken("u1", 1, stringCallback());
        assertEquals("/qiutx-usercenter/registerJg", take().getPath());
        // Its answer is in before the next is queued: two calls in flight take queued answers in either order.
        ImTestSupport.await(() -> results.contains("jp"));

        // The registration reply is taken whole (asObject), and an empty userId is left out.
        server.enqueue(new okhttp3.mockwebserver.MockResponse().setBody("registered"));
        api.postJPRegistrationID("reg1", "dev1", "", stringCallback());
        request = take();
        assertEquals("/qiutx-score/jpush/registration", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("reg1", body.getString("registrationId"));
        assertEquals("dev1", body.getString("deviceId"));
        // The key must be absent altogether, not just empty.
        assertTrue(!body.has("userId"));
        ImTestSupport.await(() -> results.contains("registered"));

        server.enqueue(ImTestSupport.envelope("\"rooms\""));
        api.getAllRoomId4Rong(stringCallback());
        assertEquals("/dqiu-support/rong/getAllRoomId", take().getPath());
        ImTestSupport.await(() -> results.contains("rooms"));

        // The map holds exactly eight paths, so adding or removing one changes this count.
        assertEquals(8, ImHttpApi.getApiMap().size());
        assertNotNull(ImHttpApi.getApiMap().get("/qiutx-usercenter/getNim/accid"));
    }
}
