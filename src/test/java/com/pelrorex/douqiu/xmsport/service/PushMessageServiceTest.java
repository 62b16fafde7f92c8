/*
 * Drives PushMessageService under Robolectric against a MockWebServer that answers the IM token
 * request, with NimClient as the IM connection. The first test follows the service from creation
 * through fetching and storing a token, scheduling its job and joining rooms. It then sends text
 * into each room and checks the LiveEventBus event, saved switch or domain that each message
 * produces. The second test scripts the token answers through a dispatcher and steps the main
 * looper's clock to check the one-minute login retry. Events reach the test from other threads, so
 * every check after a send waits with ImTestSupport.await first.
 */
package com.pelrorex.douqiu.xmsport.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.anchor.LuckyPkgMsg;
import com.yb.ballworld.base.event.TimeToRefreshScoreDataEvent;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.api.DomainCacheManager;
import com.yb.ballworld.common.im.GrayImHelper;
import com.yb.ballworld.common.im.ImTestSupport;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.iminterface.ILoginCallback;
import com.yb.ballworld.common.im.iminterface.ISendCallback;
import com.yb.ballworld.common.im.iminterface.PushUtils;
import com.yb.ballworld.common.im.nim.NimClient;
import com.yb.ballworld.common.utils.AndroidSpUtils;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {
    private final NimClient nim = NimClient.getInstance();
    /**
     * Collects every value posted to the keys passed to observe, in arrival order; tests clear it
     * between stages.
     */
    private final List<Object> got = new ArrayList<>();
    private MockWebServer server;
    private ServiceController<PushMessageService> controller;

    @Before
    public void setUp() throws Exception {
        server = ImTestSupport.startServer();
        // The NimClient singleton outlives each test, so it is logged out to keep an earlier
        // connection from affecting whether the service logs in.
        nim.logout();
    }

    @After
    public void tearDown() throws Exception {
        // The controller is set only when a test created the service; destroy runs the service's
        // onDestroy so the service does not outlive the test.
        if (controller != null) controller.destroy();
        CoreTestSupport.stop(server);
    }

    private void observe(String key) {
        // observeForever needs no lifecycle owner, so these observers stay attached for the rest
        // of the test.
        LiveEventBus.get(key).observeForever(got::add);
    }

    /** Sends a text to a room the client is in; fails the test if it is not in it. */
    private void send(String roomId, String text) throws Exception {
        List<Integer> result = new ArrayList<>();
        // The callback may arrive on another thread; it records 0 on success and the error code on
        // failure, and the first entry decides the assertion.
        nim.sendChatRoomTextMessage(roomId, text, new ISendCallback() {
            @Override
            public void onSuccess(int messageId, String senderUserId, String uId, long sentTime) {
                result.add(0);
            }

            @Override
            public void onFail(int errorCode) {
                result.add(errorCode);
            }
        });
        ImTestSupport.await(() -> !result.isEmpty());
        assertEquals("send to " + roomId, 0, (int) result.get(0));
    }

    @Test
    public void startedServiceLogsInJoinsItsRoomsAndHandlesPushes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's own start already requested the service, so it is the next started service
        // before the test builds one.
        assertEquals(PushMessageService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The answer is queued before create because the service asks for its token as soon as it
        // is created.
        server.enqueue(ImTestSupport.envelope("\"nim-token\""));
        controller = Robolectric.buildService(PushMessageService.class).create();
        assertTrue(PushMessageService.isRunning());
        RecordedRequest tokenRequest = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/qiutx-usercenter/getNim/accid", tokenRequest.getPath());
        // isLogin=0 here, while the second test, which has a device id stored, sends isLogin=1.
        assertTrue(tokenRequest.getBody().readUtf8().contains("&isLogin=0&source=android"));
        ImTestSupport.await(() -> "nim-token".equals(SpUtil.getString("device_token_2")));
        assertNotNull(SpUtil.getString("device_id_2"));

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Creation also schedules job 1024, which runs ScheduleService.
        JobInfo job = jobs.getPendingJob(1024);
        assertEquals(ScheduleService.class.getName(), job.getService().getClassName());

        PushUtils push = PushUtils.getInstance();
        List<PushScore> scores = new ArrayList<>();
        LiveEventBus.get("score_football", PushScore.class).observeForever(scores::add);
        // The default push room carries live scores, and sportId 1 is published on score_football.
        send(push.getDefaultPushRoomId(), "{\"sportId\":1,\"matchId\":9,\"score\":{\"hostTeamScore\":1}}");
        ImTestSupport.await(() -> scores.size() == 1);
        assertEquals(9, scores.get(0).matchId);

        observe("KEY_IMReceiveAnchorInfoMessageObserver");
        observe("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver—s—");
        // Type 1 yields an AnchorInfo, and type 9 yields a LuckyPkgMsg carrying its amount.
        send(push.getLiveGlobalRoomId(), "{\"type\":1,\"data\":{}}");
        send(push.getLiveGlobalRoomId(), "{\"type\":9,\"data\":{\"id\":\"k1\",\"amount\":50}}");
        send(push.getLiveGlobalRoomId(), "{\"data\":{}}");
        ImTestSupport.await(() -> got.size() == 2);
        assertTrue(got.get(0) instanceof AnchorInfo && got.get(1) instanceof LuckyPkgMsg);
        assertEquals(50, ((LuckyPkgMsg) got.get(1)).getAmount());

        // Gray switch: an active type equal to the gray type leaves gray "0".
        got.clear();
        observe("KEY_IMReceiveGrayMessageObserver");
        send(push.getImGraySwitchRoomId(), "{\"activeType\":\"1\",\"grayActiveType\":\"1\"}");
        ImTestSupport.await(() -> got.size() == 1);
        assertEquals(true, got.get(0));
        assertEquals("1", GrayImHelper.getInstance().getActiveType());
        assertEquals("0", GrayImHelper.getInstance().getGrayActiveType());

        // Domain update: the list goes to the domain SDK; a cmdType 0 command makes its first the app's.
        String pushed = "http://127.0.0.1:" + server.getPort() + "/pushed";
        send(push.getDomainUpdateRoomId(), "[{\"domain\":\"" + pushed + "\"}]");
        send(push.getImGraySwitchRoomId(), "{\"cmdType\":0}");
        ImTestSupport.await(() -> pushed.equals(DomainCacheManager.getInstance().getNewDomain().getDomain()));

        // Only the success of the send is checked for the member-level room.
        send(push.getMemberLevelRoomId(), "{}");

        // Active user: a live-mode notice is only announced; matching switches are saved and refresh.
        got.clear();
        observe("KEY_UPDATE_LIVEMODEL_TIP");
        observe("KEY_REFRESH_RATE_30S");
        String version = AppUtils.getVersionName();
        String channel = AppUtils.getQtxChannel();
        // The channel field is a comma-separated list that holds the app's own channel after
        // another entry, and the version is the app's own.
        send(push.getActiveSwitchRoomId(), "{\"messageType\":\"1\",\"clientType\":\"1\",\"version\":\"" + version
                + "\",\"channel\":\"x," + channel + "\",\"activeUserSwitch\":true}");
        ImTestSupport.await(() -> got.size() == 1);
        assertEquals(false, AndroidSpUtils.getBoolean("SP_Active_User_Switch", false));
        // This message has no messageType and gives clientType as a number; with version and
        // channel matching, the service saves both switches.
        send(push.getActiveSwitchRoomId(), "{\"clientType\":1,\"version\":\"" + version + "\",\"channel\":\""
                + channel + "\",\"activeUserSwitch\":true,\"forceLoginSwitch\":true}");
        ImTestSupport.await(() -> got.size() == 2);
        assertEquals(true, got.get(0));
        // got.get(0) is still the true from the first message; the second message adds only the
        // refresh event.
        assertTrue(got.get(1) instanceof TimeToRefreshScoreDataEvent);
        assertEquals(true, AndroidSpUtils.getBoolean("SP_Active_User_Switch", false));
        assertEquals(true, AndroidSpUtils.getBoolean("sp_force_login_switch", false));
    }

    @Test
    public void loginFailuresRetryAfterAMinuteExceptBadTokenCodes() throws Exception {
        SpUtil.put("device_id_2", "dev-1");
        SpUtil.put("device_token_2", "");
        // Token requests are answered in turn; the start's own retries (sign key, config) get a 404.
        Queue<MockResponse> tokens = new ArrayDeque<>(Arrays.asList(
                ImTestSupport.envelope("\"\""), ImTestSupport.envelope("\"good-token\"")));
        AtomicInteger tokenRequests = new AtomicInteger();
        // Any path other than the token request gets a 404, and token requests beyond the two
        // queued answers also get one; tokenRequests counts only token requests.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/qiutx-usercenter/getNim/accid")) {
                    return new MockResponse().setResponseCode(404);
                }
                tokenRequests.incrementAndGet();
                MockResponse token = tokens.poll();
                return token != null ? token : new MockResponse().setResponseCode(404);
            }
        });
        controller = Robolectric.buildService(PushMessageService.class).create();

        // A known device without a token asks for one as a logged-in device; an empty token fails (302).
        assertEquals("deviceId=dev-1&isLogin=1&source=android",
                server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        // Waits until the failed login has put a delayed task on the main looper;
        // getNextScheduledTaskTime is zero while nothing is scheduled.
        ImTestSupport.await(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        // Fifty-nine seconds are not enough, so only the first token request has been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(1, tokenRequests.get());
        // One more second reaches 60 s, and the retry runs and fetches the good token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.takeRequest(5, TimeUnit.SECONDS);
        ImTestSupport.await(() -> "good-token".equals(SpUtil.getString("device_token_2")));

        // Codes 4 and 2 are bad tokens: no retry. Any other code logs in again after 60 s.
        Field field = PushMessageService.class.getDeclaredField("mILoginCallback");
        field.setAccessible(true);
        ILoginCallback callback = (ILoginCallback) field.get(controller.get());
        callback.onFail(4);
        callback.onFail(2);
        // 61 s passes the 60 s delay, yet no new token request follows codes 4 or 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(2, tokenRequests.get());
        // Logging out first lets isConnected show that the retry after 408 logged in again.
        nim.logout();
        callback.onFail(408);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ImTestSupport.await(nim::isConnected);
        // The retry reconnects without asking for a new token, so the count stays at 2.
        assertEquals(2, tokenRequests.get());
    }
}
