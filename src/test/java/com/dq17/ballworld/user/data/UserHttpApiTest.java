/*
 * Checks how UserHttpApi builds its requests and delivers responses, against a MockWebServer. Each
 * test answers a call through send, which wraps the data in a success envelope, or through answer,
 * which serves the text as given. Both enqueue the answer before making the call, drain the main
 * looper, and then take the recorded request, so each enqueued answer pairs with one call. The
 * assertions cover method, path and query, headers, JSON or form bodies, and values filled in from
 * the user logged in by UserTestSupport.login. They also cover the data or error delivered to the
 * callback, and effects on LoginManager such as the cached user, the token and logout.
 */
package com.dq17.ballworld.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.dq17.ballworld.user.data.UserTestSupport.Cb;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yb.ballworld.base.user.bean.AttentionResult;
import com.yb.ballworld.baselib.data.ConfigData;
import com.yb.ballworld.baselib.data.UserAnchor;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorDetailEntity;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.information.data.LoginParams;
import com.yb.ballworld.information.data.PersonalInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserHttpApiTest {
    /**
     * uid 7 and token tk are the values later tests expect in paths, bodies and the Authorization
     * header after logging in with this user.
     */
    private static final String USER = "{\"uid\":7,\"nickName\":\"Ann\",\"token\":\"tk\"}";
    private MockWebServer server;
    private final UserHttpApi api = new UserHttpApi();

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // The suspect-device flag is static and one test sets it, so it is cleared after every
        // test.
        DebugUtils.isSuspectDevice = false;
        UserTestSupport.stop(server);
    }

    /** Answers the next request with data in a success envelope, runs the call, gives the request. */
    private RecordedRequest send(String data, Runnable call) throws Exception {
        return answer("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}", call);
    }

    private RecordedRequest answer(String body, Runnable call) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        call.run();
        UserTestSupport.idleMain();
        // takeRequest with a timeout returns null when nothing arrives within five seconds, so a
        // call that sends nothing fails the test instead of hanging it.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    private static JsonObject json(RecordedRequest r) {
        // readUtf8 consumes the recorded body, so a request's body can be read only once, and only
        // JSON requests may go through this helper.
        return JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject();
    }

    /**
     * getPath includes the query, so tests with several parameters compare the encoded path and
     * single parameters separately through these two helpers.
     */
    private static String query(RecordedRequest r, String key) {
        return r.getRequestUrl().queryParameter(key);
    }

    private static String path(RecordedRequest r) {
        return r.getRequestUrl().encodedPath();
    }

    @Test
    public void passwordLoginPostsTheCredentialsAndHandsOnTheUser() throws Exception {
        Cb<UserInfo> cb = new Cb<>();
        // The phone number has no leading zero, so it is sent unchanged as userName, and the
        // phoneType header carries Build.MODEL.
        RecordedRequest r = send(USER, () -> api.appLogin("13800000000", "pw", "86", false, cb));
        assertEquals("POST", r.getMethod());
        assertEquals("/qiutx-passport/app/login", r.getPath());
        assertEquals(Build.MODEL, r.getHeader("phoneType"));
        JsonObject body = json(r);
        assertEquals("13800000000", body.get("userName").getAsString());
        assertEquals("pw", body.get("passWord").getAsString());
        assertEquals("android", body.get("type").getAsString());
        assertEquals("86", body.get("areaNo").getAsString());
        assertEquals("Ann", cb.data.getNickName());
        assertEquals(Long.valueOf(7), cb.data.getUid());
    }

    @Test
    public void logoutSendsTheUserId() throws Exception {
        UserTestSupport.login(USER);
        Cb<String> cb = new Cb<>();
        // The userId in the query comes from the logged-in user, 7, not from any argument.
        RecordedRequest r = send("\"bye\"", () -> api.appLoginOut1(cb));
        assertEquals("GET", r.getMethod());
        assertEquals("/qiutx-passport/auth/logout?userId=7", r.getPath());
        assertEquals("bye", cb.data);
    }

    @Test
    public void registrationTakesATicketThenRegisters() throws Exception {
        Cb<UserTicket> ticket = new Cb<>();
        RecordedRequest r = send("{\"registTicket\":\"rt1\"}", () -> api.appRegisterTicket("13800000000", "1234", "86", ticket));
        assertEquals("/qiutx-usercenter/app/regist/ticket", r.getPath());
        JsonObject body = json(r);
        assertEquals("1234", body.get("verifyCode").getAsString());
        assertEquals("13800000000", body.get("mobile").getAsString());
        assertEquals("rt1", ticket.data.getRegistTicket());

        Cb<UserInfo> user = new Cb<>();
        // A null ticket is sent as an empty string rather than being left out.
        r = send(USER, () -> api.appRegistDone("13800000000", "pw", null, "Ann", user));
        assertEquals("/qiutx-passport/app/regist", r.getPath());
        body = json(r);
        assertEquals("", body.get("registTicket").getAsString());
        assertEquals("Ann", body.get("nickname").getAsString());
        assertEquals("pw", body.get("password").getAsString());
        assertEquals("Ann", user.data.getNickName());
    }

    @Test
    public void smsCodeIsSentAsNumbersAndChecked() throws Exception {
        Cb<String> sent = new Cb<>();
        // The phone and type are passed as strings but go out as JSON numbers.
        RecordedRequest r = send("\"sent\"", () -> api.getAuthCode("13800000000", "86", "2", sent));
        assertEquals("/qiutx-sms/sms/send/code", r.getPath());
        JsonObject body = json(r);
        // 13800000000 is beyond the int range, so the phone is read back as a long.
        assertEquals(13800000000L, body.get("phone").getAsJsonPrimitive().getAsNumber().longValue());
        assertTrue(body.get("type").getAsJsonPrimitive().isNumber());
        assertEquals("sent", sent.data);

        Cb<UserInfo> checked = new Cb<>();
        r = send(USER, () -> api.checkAuthCode("13800000000", "1234", "86", checked));
        assertEquals("GET", r.getMethod());
        // The check is a GET with the code in the query, so only the path part is compared.
        assertEquals("/qiutx-usercenter/app/findpwd/check", path(r));
        assertEquals("1234", query(r, "code"));
        assertEquals("Ann", checked.data.getNickName());
    }

    @Test
    public void passwordIsResetAndChanged() throws Exception {
        UserTestSupport.login(USER);
        Cb<String> reset = new Cb<>();
        // The reset uses a form body whose type is the app channel from AppUtils; the password
        // change below posts the old and new passwords as a form to the personal path of user 7.
        RecordedRequest r = send("\"done\"", () -> api.appSetPassword("u", "np", "tkt", "1234", reset));
        assertEquals("/qiutx-usercenter/v2/app/findpwd/reset", r.getPath());
        assertEquals("userName=u&passWord=np&ticket=tkt&code=1234&type=" + AppUtils.getQtxChannel(), r.getBody().readUtf8());
        assertEquals("done", reset.data);

        Cb<String> changed = new Cb<>();
        r = send("\"ok\"", () -> api.modifyPassoword("old", "new", changed));
        assertEquals("POST", r.getMethod());
        assertEquals("/qiutx-usercenter/v1/user/personal/7", r.getPath());
        assertEquals("oldPwd=old&newPwd=new", r.getBody().readUtf8());
        assertEquals("ok", changed.data);
    }

    @Test
    public void accountDeletionSendsTheCode() throws Exception {
        Cb<String> cb = new Cb<>();
        RecordedRequest r = send("\"gone\"", () -> api.unregister("1234", "1", cb));
        assertEquals("/qiutx-usercenter/log/off/user?code=1234&type=1", r.getPath());
        assertEquals("gone", cb.data);
    }

    @Test
    public void thirdPartyLoginIsCheckedAndBoundToAPhone() throws Exception {
        Cb<ThirdLoginData> third = new Cb<>();
        RecordedRequest r = send("{\"nickName\":\"Wx\",\"headImg\":\"h.png\",\"openId\":\"o1\",\"thirdType\":\"wx\"}",
                () -> api.checkThirdCode("c1", "o1", "wx", third));
        // The code, openId and third type all go into the query, and the returned third-party data
        // is reused for the bind below.
        assertEquals("/qiutx-passport/third/wx?code=c1&openId=o1&thirdType=wx", r.getPath());
        assertEquals("Wx", third.data.getNickName());

        Cb<UserInfo> user = new Cb<>();
        // The bind body maps the third-party data onto displayName, imageUrl, thirdKey and
        // thirdType, and adds source android.
        r = send(USER, () -> api.bindThirdAccount("13800000000", "1234", "86", third.data, user));
        assertEquals("/qiutx-passport/app/bind", r.getPath());
        JsonObject body = json(r);
        assertEquals("Wx", body.get("displayName").getAsString());
        assertEquals("h.png", body.get("imageUrl").getAsString());
        assertEquals("o1", body.get("thirdKey").getAsString());
        assertEquals("wx", body.get("thirdType").getAsString());
        assertEquals("android", body.get("source").getAsString());
        assertEquals("Ann", user.data.getNickName());
    }

    @Test
    public void profileIsEditedAndTheCachedUserRefreshed() throws Exception {
        UserTestSupport.login(USER);
        Cb<String> edited = new Cb<>();
        // Edited fields go into the query, not the body, after the user id 7 in the path.
        RecordedRequest r = send("\"ok\"", () -> api.updateUserData(Collections.singletonMap("nickName", "Bo"), edited));
        assertEquals("/qiutx-usercenter/v1/user/personal/7?nickName=Bo", r.getPath());
        assertEquals("ok", edited.data);

        // updateUserInfo takes no callback, so its only visible result is the new nickname in
        // LoginManager's cached user.
        r = send("{\"uid\":7,\"nickName\":\"Bo\"}", api::updateUserInfo);
        assertEquals("/qiutx-usercenter/v1/user/info/7", r.getPath());
        assertEquals("Bo", LoginManager.getUserInfo().getNickName());
    }

    @Test
    public void fileIsUploadedToTheUploadHost() throws Exception {
        UserTestSupport.login(USER);
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), "PNGDATA".getBytes());
        Cb<FileDataBean> cb = new Cb<>();
        // The upload goes to /oss/file/upload on the same server with a _tt query parameter and
        // the saved token as a Bearer header. Its multipart body holds the file bytes and a uid
        // part whose value is 7.
        RecordedRequest r = send("{\"imgUrl\":\"a.png\"}", () -> api.uploadFile(file, "1", cb));
        assertEquals("POST", r.getMethod());
        assertEquals("/oss/file/upload", path(r));
        assertNotNull(query(r, "_tt"));
        assertEquals("Bearer tk", r.getHeader("Authorization"));
        String body = r.getBody().readUtf8();
        assertTrue(body.contains("PNGDATA"));
        assertTrue(body.contains("name=\"uid\"\r\nContent-Length: 1\r\n\r\n7"));
        assertEquals("a.png", cb.data.getImgUrl());
    }

    @Test
    public void wealthAndAnchorLevelAreRead() throws Exception {
        UserTestSupport.login(USER);
        Cb<UserWealth> wealth = new Cb<>();
        assertEquals("/qiutx-usercenter/v1/wealth/level", send("{\"level\":3}", () -> api.getUserWealth(wealth)).getPath());
        assertEquals(3, wealth.data.getLevel());
        Cb<UserAnchor> anchor = new Cb<>();
        // The anchor level query takes userId from the logged-in user.
        assertEquals("/live-product/anchor/level/Details?userId=7", send("{\"anchorId\":\"9\",\"level\":2}", () -> api.getUserAnchor(anchor)).getPath());
        assertEquals(2, anchor.data.getLevel());
    }

    @Test
    public void anchorAndLiveRoomCallsReachTheirHosts() throws Exception {
        UserTestSupport.login(USER);
        Cb<String> notice = new Cb<>();
        RecordedRequest r = send("\"ok\"", () -> api.updateAnthorNotice("hi", notice));
        assertEquals("/live-product/v3/room/desc/modify?roomDesc=hi", r.getPath());
        assertEquals("ok", notice.data);

        Cb<LiveDetailEntityV2> detail = new Cb<>();
        // currentUserId is the argument 5, while userId is the logged-in 7.
        r = send("{\"anchorId\":\"9\",\"liveTitle\":\"Cup\"}", () -> api.getLiveDetailV2("9", 5L, detail));
        assertEquals("/live-product/v2.0/rooms/liveDetail", path(r));
        assertEquals("9", query(r, "anchorId"));
        assertEquals("5", query(r, "currentUserId"));
        assertEquals("7", query(r, "userId"));
        assertEquals("Cup", detail.data.getLiveTitle());

        Cb<String> list = new Cb<>();
        // answer is used because this call delivers the response text as given; the body is the id
        // list written as [1, 2], with a space after the comma.
        r = answer("[{\"id\":1}]", () -> api.getAnchorDetaiLlist(Arrays.asList("1", "2"), list));
        assertEquals("/live-product/v2.1/anchor/detail/list", r.getPath());
        assertEquals("[1, 2]", r.getBody().readUtf8());
        assertEquals("[{\"id\":1}]", list.data);

        // The live module's provider, registered with ARouter by the app's start.
        Cb<Object> anchor = new Cb<>();
        r = send("{\"nickName\":\"Bo\"}", () -> api.getAnthorDetail("9", anchor));
        assertEquals("/live-product/v1/anchors/anchorDetailById?userId=9", r.getPath());
        assertEquals("Bo", ((AnchorDetailEntity) anchor.data).getNickName());
    }

    @Test
    public void feedbackCatalogIsReadAndAReportSaved() throws Exception {
        Cb<CatalogListBean> catalog = new Cb<>();
        assertEquals("/qiutx-support/feedback/catalog/v1/list", send("{\"list\":[{\"id\":\"3\",\"name\":\"Bug\"}]}", () -> api.getCatalogList(catalog)).getPath());
        assertEquals("Bug", catalog.data.getList().get(0).getName());
        Cb<String> saved = new Cb<>();
        SendReportBean report = new SendReportBean();
        report.setCatalogId("3");
        report.setContent("slow");
        RecordedRequest r = send("\"ok\"", () -> api.sendReportDetails(report, saved));
        assertEquals("/qiutx-support/feedback/save", r.getPath());
        assertEquals("slow", json(r).get("content").getAsString());
        assertEquals("ok", saved.data);
    }

    @Test
    public void messageCentreListsAndCountsMessages() throws Exception {
        Cb<UserMessagerBean> system = new Cb<>();
        // Page 2 is passed in, and the call fixes the page size at 15.
        RecordedRequest r = send("{\"current\":2,\"records\":[{\"title\":\"Hi\"}]}", () -> api.getSystemMessageList(2, system));
        assertEquals("/jmfen-sport-provider-sms/notify/v1/sys/list?current=2&size=15", r.getPath());
        assertEquals("Hi", system.data.getRecords().get(0).getTitle());

        Cb<String> raw = new Cb<>();
        r = send("[1]", () -> api.getUserMessageList(7L, raw));
        assertEquals("/qiutx-sms/user/message/list?userId=7", r.getPath());
        // This callback receives the whole envelope text, not only the data.
        assertEquals("{\"code\":200,\"msg\":\"ok\",\"data\":[1]}", raw.data);

        Cb<Integer> has = new Cb<>();
        assertEquals("/qiutx-sms/user/message/find/has", send("3", () -> api.userMessageFindHas(has)).getPath());
        assertEquals(Integer.valueOf(3), has.data);
    }

    @Test
    public void newsInteractionCountsAndFreezeState() throws Exception {
        Cb<Integer> unread = new Cb<>();
        assertEquals("/qiutx-news/app/news/unRead", send("4", () -> api.getUnreadMessageCount(unread)).getPath());
        assertEquals(Integer.valueOf(4), unread.data);
        Cb<Boolean> frozen = new Cb<>();
        RecordedRequest r = send("true", () -> api.judgeUserFreeze(frozen));
        assertEquals("POST", r.getMethod());
        assertEquals("/qiutx-news/app/post/freezeStatus", r.getPath());
        assertEquals(Boolean.TRUE, frozen.data);
    }

    @Test
    public void followAndSocialSpace() throws Exception {
        Cb<AttentionResult> follow = new Cb<>();
        // The attentionStatus of 1 is parsed from the data, and cancelling the follow appends
        // /cancel to the same path.
        RecordedRequest r = send("{\"userId\":\"7\",\"attentionStatus\":1}", () -> api.attentionAuthor("7", follow));
        assertEquals("POST", r.getMethod());
        assertEquals("/qiutx-news/app/post/attention/7", r.getPath());
        assertEquals(1, follow.data.getAttentionStatus());
        Cb<String> cancel = new Cb<>();
        assertEquals("/qiutx-news/app/post/attention/7/cancel", send("\"ok\"", () -> api.unFollow4H5("7", cancel)).getPath());
        assertEquals("ok", cancel.data);
        Cb<PersonalInfo> space = new Cb<>();
        assertEquals("/qiutx-news/app/post/author/space/42", send("{\"userId\":\"42\",\"nickName\":\"Kim\"}", () -> api.getUserIdentity(42L, space)).getPath());
        assertEquals("Kim", space.data.getNickName());
    }

    @Test
    public void invitesAndCommissionDraw() throws Exception {
        UserTestSupport.login(USER);
        Cb<InviteBean> account = new Cb<>();
        // userId 7 comes from the login, and the invite count of 4 is parsed from the data.
        assertEquals("/qiutx-usercenter/v1/get/account?userId=7", send("{\"commission\":\"8.5\",\"inviteCount\":4}", () -> api.getAccount(account)).getPath());
        assertEquals(4, account.data.getInviteCount());
        Cb<String> draw = new Cb<>();
        // The draw body also carries the logged-in userId, 7, and the money as the string 12.5.
        RecordedRequest r = send("\"ok\"", () -> api.postDrawMoney("acc", "12.5", 1, draw));
        assertEquals("/qiutx-usercenter/v2/draw/money", r.getPath());
        JsonObject body = json(r);
        assertEquals(7, body.get("userId").getAsLong());
        assertEquals("acc", body.get("account").getAsString());
        assertEquals("12.5", body.get("money").getAsString());
        assertEquals("ok", draw.data);
    }

    @Test
    public void walletOrdersAreQueriedAndReset() throws Exception {
        Cb<OrderEntity> order = new Cb<>();
        // The order and paying callbacks receive a type with its own getData layer, so the order
        // fields are read one level down.
        RecordedRequest r = send("{\"payOrderId\":\"p1\",\"status\":2}", () -> api.queryOrder("p1", order));
        assertEquals("/qiutx-pay/api/pay/query_order", r.getPath());
        assertEquals("p1", json(r).get("payOrderId").getAsString());
        assertEquals(2, order.data.getData().getStatus());
        Cb<OrderCloseEntity> paying = new Cb<>();
        // Marking an order as paying is a PUT with a form body.
        r = send("{\"payOrderId\":\"p1\"}", () -> api.payingOrder("p1", paying));
        assertEquals("PUT", r.getMethod());
        assertEquals("payOrderId=p1", r.getBody().readUtf8());
        assertEquals("p1", paying.data.getData().getPayOrderId());
        Cb<Amount> amount = new Cb<>();
        assertEquals("/qiutx-integral/app/wallet/currentAmount", send("{\"amount\":\"12.5\"}", () -> api.getCurAmount(amount)).getPath());
        assertEquals("12.5", amount.data.getAmount());
    }

    @Test
    public void cashWithdrawalAndAccounts() throws Exception {
        Cb<WithdrawalData> cash = new Cb<>();
        // The cash request sends the password and the code in a JSON body.
        RecordedRequest r = send("{\"id\":\"w1\",\"amount\":\"10\"}", () -> api.withdrawalData(1, "pw", "10", "acc", "1234", cash));
        assertEquals("/qiutx-integral/cash/wallet/v1/cash", r.getPath());
        JsonObject body = json(r);
        assertEquals("pw", body.get("password").getAsString());
        assertEquals("1234", body.get("code").getAsString());
        assertEquals("w1", cash.data.getId());
        Cb<List<WithdrawalAccount>> accounts = new Cb<>();
        // An empty object in the data array still becomes an entry, so two accounts are delivered.
        r = send("[{\"bankName\":\"B1\"},{}]", () -> api.getWithdrawalAccountList(2, accounts));
        assertEquals("/qiutx-integral/cash/wallet/v1/bank?bankType=2", r.getPath());
        assertEquals(2, accounts.data.size());
        assertEquals("B1", accounts.data.get(0).getBankName());
        Cb<String> bind = new Cb<>();
        WithdrawalAccountReqBody account = new WithdrawalAccountReqBody();
        account.setAccount("6222");
        r = send("\"ok\"", () -> api.postWithdrawalAccountBind(account, bind));
        assertEquals("/qiutx-integral/cash/wallet/v1/set/bank", r.getPath());
        assertEquals("6222", json(r).get("account").getAsString());
        assertEquals("ok", bind.data);
    }

    @Test
    public void bannersAreListed() throws Exception {
        Cb<List<CommonBannerInfo>> cb = new Cb<>();
        // Map entries become query parameters, here position=3.
        RecordedRequest r = send("[{\"title\":\"Cup\"},{}]", () -> api.getUserActiveList(Collections.singletonMap("position", "3"), cb));
        assertEquals("/qiutx-news/banner/find/position?position=3", r.getPath());
        assertEquals(2, cb.data.size());
        assertEquals("Cup", cb.data.get(0).getTitle());
    }

    @Test
    public void reportsGoOutWithoutACallback() throws Exception {
        // postChannelNum takes no callback; send still queues the answer and returns the request,
        // whose channelType is ANDROID.
        RecordedRequest r = send("\"ok\"", () -> api.postChannelNum("ch1", "7", "dev1"));
        assertEquals("/qiutx-support/v1/support/app/reg/finish", r.getPath());
        assertEquals("ANDROID", json(r).get("channelType").getAsString());

        // upAgentCode reports accessType 3 with the id from AppUtils.getDeviceId32 and an empty
        // agent header.
        r = send("\"ok\"", api::upAgentCode);
        assertEquals("/qiutx-support/v1/add/agent/access/log", r.getPath());
        JsonObject body = json(r);
        assertEquals(3, body.get("accessType").getAsInt());
        assertEquals(AppUtils.getDeviceId32(), body.get("deviceId").getAsString());
        assertEquals("", r.getHeader("agent"));

        // With the suspect-device flag on, a successful login sends a second request that reports
        // the returned user, so two answers are queued and the login request itself is taken and
        // dropped.
        DebugUtils.isSuspectDevice = true;
        Cb<UserInfo> cb = new Cb<>();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":" + USER + "}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[]}"));
        api.appLogin("13800000000", "pw", "86", false, cb);
        UserTestSupport.idleMain();
        server.takeRequest(5, TimeUnit.SECONDS);
        r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/qiutx-support/android/emulator/login/data/report", r.getPath());
        body = json(r);
        assertEquals("Ann", body.get("nickname").getAsString());
        assertEquals("7", body.get("userId").getAsString());
        assertEquals("Ann", cb.data.getNickName());
    }

    @Test
    public void apiMapLabelsThePaths() {
        // getApiMap maps request paths to readable labels, and two entries are spot-checked.
        HashMap<String, String> map = UserHttpApi.getApiMap();
        assertEquals("用户账号密码登录", map.get("/qiutx-passport/app/login"));
        assertEquals("查询个人资料", map.get("/qiutx-usercenter/v1/user/info"));
    }

    @Test
    public void oneLeadingZeroIsStrippedWhereTheCodeStripsIt() throws Exception {
        Cb<UserInfo> cb = new Cb<>();
        // Login strips one leading zero, so 00138 goes out as 0138.
        RecordedRequest r = send(USER, () -> api.appLogin("00138", "pw", "86", false, cb));
        assertEquals("0138", json(r).get("userName").getAsString());
        Cb<String> code = new Cb<>();
        // The code request sends the phone as a number, so 0138 arrives as 138.
        r = send("\"ok\"", () -> api.getAuthCode("0138", "86", "1", code));
        assertEquals(138, json(r).get("phone").getAsInt());
        // Binding keeps 0138 as given in mobile, and the call goes out even with a null
        // third-party object.
        r = send(USER, () -> api.bindThirdAccount("0138", "1", "86", null, cb));
        assertEquals("0138", json(r).get("mobile").getAsString());
    }

    @Test
    public void loginClearsTheSavedTokenFirst() throws Exception {
        LoginManager.setToken("old");
        Cb<UserInfo> cb = new Cb<>();
        // With an old token saved, the login still carries the Basic client header, and after the
        // rejected login the saved token is empty.
        RecordedRequest r = answer("{\"code\":112001,\"msg\":\"bad\"}", () -> api.appLogin("138", "pw", "86", false, cb));
        assertEquals("Basic <CLIENT_CREDENTIALS>", r.getHeader("Authorization"));
        assertTrue(android.text.TextUtils.isEmpty(LoginManager.getToken()));
    }

    @Test
    public void optionalParametersAreSentOnlyWhenAsked() throws Exception {
        Cb<UserInfo> cb = new Cb<>();
        // isOldReg is 1 when the flag is true and is absent when the flag is false.
        assertEquals(1, json(send(USER, () -> api.appLogin("138", "pw", "86", true, cb))).get("isOldReg").getAsInt());
        assertFalse(json(send(USER, () -> api.appLogin("138", "pw", "86", false, cb))).has("isOldReg"));

        LoginParams anchor = new Gson().fromJson("{\"channelType\":\"1\",\"anchorId\":\"9\"}", LoginParams.class);
        // Channel type 1 passes channelType and anchorId through from the params, and inviteCode
        // inv is sent as given; channel type 2 sends neither of the first two.
        JsonObject body = json(send(USER, () -> api.appAuthCodeLogin("138", "1234", "86", anchor, false, "inv", cb)));
        assertEquals("1", body.get("channelType").getAsString());
        assertEquals("9", body.get("anchorId").getAsString());
        assertEquals("inv", body.get("inviteCode").getAsString());
        LoginParams other = new Gson().fromJson("{\"channelType\":\"2\",\"anchorId\":\"9\"}", LoginParams.class);
        body = json(send(USER, () -> api.appAuthCodeLogin("138", "1234", "86", other, false, "inv", cb)));
        assertFalse(body.has("channelType") || body.has("anchorId"));

        Cb<List<ConfigData>> qq = new Cb<>();
        // Type 0 leaves the type parameter out, while type 2 adds type=2 before groupKey=1.
        assertEquals("/qiutx-support/cms/config/list?groupKey=1", send("[{}]", () -> api.getContractQq(0, qq)).getPath());
        assertEquals("/qiutx-support/cms/config/list?type=2&groupKey=1", send("[{\"value\":\"123\"}]", () -> api.getContractQq(2, qq)).getPath());
        assertEquals("123", qq.data.get(0).getValue());
    }

    @Test
    public void userRefreshLogsOutOnlyOnAnExpiredLogin() throws Exception {
        UserTestSupport.login(USER);
        // A 500 envelope keeps the user logged in, while code 112003 logs the user out.
        answer("{\"code\":500,\"msg\":\"busy\"}", api::updateUserInfo);
        assertTrue(LoginManager.isLogin());
        answer("{\"code\":112003,\"msg\":\"expired\"}", api::updateUserInfo);
        assertFalse(LoginManager.isLogin());

        UserTestSupport.login(USER);
        // A bare HTTP 401 with no envelope also ends the login.
        server.enqueue(new MockResponse().setResponseCode(401));
        api.updateUserInfo();
        server.takeRequest(5, TimeUnit.SECONDS);
        assertFalse(LoginManager.isLogin());
    }

    @Test
    public void rechargeSendsTheAmountInCents() throws Exception {
        UserTestSupport.login(USER);
        Cb<RechargeEntity> cb = new Cb<>();
        // The amount 50 is multiplied by 100, so 5000 is sent, together with currency cny and the
        // logged-in userId.
        RecordedRequest r = send("{\"payOrderId\":\"p9\"}", () -> api.recharge("ch", 50, "s", "b", cb));
        assertEquals("/qiutx-pay/api/pay/recharge", r.getPath());
        JsonObject body = json(r);
        assertEquals(5000, body.get("amount").getAsInt());
        assertEquals("cny", body.get("currency").getAsString());
        assertEquals(7, body.get("userId").getAsLong());
        assertEquals("p9", cb.data.getData().getPayOrderId());
    }

    @Test
    public void likeMeSwitchesBetweenLikesAndComments() throws Exception {
        Map<String, String> page = Collections.singletonMap("pageNum", "1");
        Cb<MessageInfo> cb = new Cb<>();
        // true selects the likes path and false the comment-and-reply path, and both carry the
        // page map as the query.
        assertEquals("/qiutx-news/app/news/informationLike?pageNum=1", send("{}", () -> api.getLikeMe(page, true, cb)).getPath());
        assertEquals("/qiutx-news/app/news/commentAndReply?pageNum=1", send("{\"list\":[{\"content\":\"nice\"}]}", () -> api.getLikeMe(page, false, cb)).getPath());
        assertEquals("nice", cb.data.getList().get(0).getContent());
    }

    @Test
    public void anErrorEnvelopeReachesOnFailed() throws Exception {
        Cb<UserInfo> login = new Cb<>();
        // An error envelope delivers its code and message and no data.
        answer("{\"code\":112001,\"msg\":\"wrong password\"}", () -> api.appLogin("138", "pw", "86", false, login));
        assertEquals(112001, login.code);
        assertEquals("wrong password", login.msg);
        assertNull(login.data);
        Cb<CatalogListBean> lifecycle = new Cb<>();
        // The failed catalog request is delivered exactly once.
        answer("{\"code\":500,\"msg\":\"busy\"}", () -> api.getCatalogList(lifecycle));
        assertEquals(500, lifecycle.code);
        assertEquals("busy", lifecycle.msg);
        assertEquals(1, lifecycle.calls);
    }
}
