/*
 * Drives CommonVM requests against a MockWebServer and checks the HTTP request and what each
 * LiveData receives. The first test covers the success paths, where arguments such as the room id,
 * the cover URL, the ad position and the connect way are copied into the results. The second test
 * covers the failure paths. A body that cannot be parsed into the expected type yields code -1 and
 * the ErrorUtil message. A non-200 envelope passes the server's code and msg through. The base
 * getEntity and getEntityList without callbacks post their failure to the LiveData they are given.
 */
package com.yb.ballworld.common.vm;

import static com.yb.ballworld.common.manager.MgrTestSupport.field;
import static com.yb.ballworld.common.manager.MgrTestSupport.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yb.ballworld.common.data.bean.CheckRoomInfo;
import com.yb.ballworld.common.data.bean.CommonAdv;
import com.yb.ballworld.common.data.bean.UploadResult;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.manager.MgrTestSupport;
import com.yb.ballworld.common.utils.ErrorUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonVMTest {
    private MockWebServer server;
    private CommonVM vm;

    @Before
    public void setUp() throws Exception {
        server = MgrTestSupport.startServer();
        vm = new CommonVM(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        MgrTestSupport.stop(server);
    }

    private void answer(String data) {
        // Unlike a bare data envelope, this one carries msg "ok" as well as code 200.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}"));
    }

    @Test
    public void commonRequestsReachTheirLiveData() throws Exception {
        answer("{}");
        // The cover URL is not part of the asserted request body; it only shows up in the posted
        // CheckRoomInfo.
        vm.checkLiveRoom(2, "r9", "hello", "http://img/cover.png");
        idleMain();
        RecordedRequest r = server.takeRequest();
        assertEquals("POST /live/auth/chat/v4/filter", r.getMethod() + " " + r.getPath());
        JSONObject body = new JSONObject(r.getBody().readUtf8());
        assertEquals(2, body.getInt("type"));
        assertEquals("r9", body.getString("liveRoomId"));
        assertEquals("hello", body.getString("content"));
        // The server answered {}, so both the live id and the cover URL come from the call's
        // arguments.
        CheckRoomInfo room = vm.checkLiveRoomResult.getData();
        assertEquals("r9", room.getLiveId());
        assertEquals("http://img/cover.png", room.getAnchorCoverUrl());

        answer("[{\"id\":\"a1\",\"imgUrl\":\"http://img/a1.png\"},{\"id\":\"a2\"}]");
        vm.getAdvList("HOME_TOP");
        idleMain();
        assertEquals("/cms/api/adv/list?advPositionCode=HOME_TOP", server.takeRequest().getPath());
        List<String> codes = new ArrayList<>();
        for (CommonAdv adv : vm.getAdvListResult.getData()) {
            codes.add(adv.getAdvCode());
        }
        // Neither response item has an adv code; the requested position code is stamped on each
        // one, including the second item, which has only an id.
        assertEquals(List.of("HOME_TOP", "HOME_TOP"), codes);
        assertEquals("http://img/a1.png", vm.getAdvListResult.getData().get(0).getImgUrl());

        // A real three-byte file, so the multipart upload has content to send.
        File picture = File.createTempFile("pic", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        answer("{\"imgUrl\":\"http://img/1.png\"}");
        vm.upLoadPictrue(picture.getPath(), 3);
        idleMain();
        r = server.takeRequest();
        assertEquals("/oss/file/upload", r.getPath());
        // Only the presence of the literal "pomelo" in the multipart body is checked, not which
        // part carries it.
        assertTrue(r.getBody().readUtf8().contains("pomelo"));
        UploadResult upload = vm.upLoadPictrueResult.getData();
        // connectWay is the value passed to upLoadPictrue, 3, copied into the result.
        assertEquals(3, upload.getConnectWay());
        assertEquals("http://img/1.png", upload.getImgUrl());

        // The base view model's own request: success to the callback, then the live data.
        List<String> got = new ArrayList<>();
        answer("\"fine\"");
        // The params map becomes the query string, so {k=1} gives ?k=1. chatRiskResult is borrowed
        // here as a String LiveData, and the success function records the value it receives.
        vm.getEntity(Collections.singletonMap("k", 1), "/any/path", vm.chatRiskResult, s -> {
            got.add(s);
            return null;
        }, e -> null, String.class);
        idleMain();
        assertEquals("/any/path?k=1", server.takeRequest().getPath());
        assertEquals(List.of("fine"), got);
        assertEquals("fine", vm.chatRiskResult.getData());
    }

    @Test
    public void failuresReachTheLiveDataWithCodeAndTag() throws Exception {
        // The data is a JSON string while an UploadResult object is expected, so parsing fails on
        // the client side.
        answer("\"not json\"");
        // A fresh empty file; the failure comes from the response, not from the file.
        vm.upLoadPictrue(File.createTempFile("pic", ".png").getPath(), 1);
        idleMain();
        server.takeRequest();
        LiveDataResult<UploadResult> upload = vm.upLoadPictrueResult.getValue();
        assertFalse(upload.isSuccessed());
        // A parse failure carries code -1 and the same message ErrorUtil.getMsg returns for an
        // empty string.
        assertEquals(-1, field(upload, "errorCode"));
        assertEquals(ErrorUtil.getMsg(""), field(upload, "errorMsg"));

        // A raw envelope with a non-200 code and no data field.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"busy\"}"));
        // The true argument comes back as the tag on the failed result.
        vm.getVersionInfo(true);
        idleMain();
        // The view model appends channelCode=F0 itself.
        assertEquals("/qiutx-support/app/version/config?channelCode=F0", server.takeRequest().getPath());
        LiveDataResult<?> version = vm.getVersionInfoResult.getValue();
        assertFalse(version.isSuccessed());
        assertEquals(500, field(version, "errorCode"));
        assertEquals("busy", field(version, "errorMsg"));
        assertEquals(true, field(version, "tag"));

        // The base view model's requests with live data and no callbacks: the failure reaches it.
        server.enqueue(new MockResponse().setBody("{\"code\":501,\"msg\":\"down\"}"));
        // The overload without callbacks; the server's 501 must land in the LiveData it was given.
        vm.getEntity(Collections.emptyMap(), "/any/path", vm.chatRiskResult, String.class);
        idleMain();
        server.takeRequest();
        assertEquals(501, field(vm.chatRiskResult.getValue(), "errorCode"));
        server.enqueue(new MockResponse().setBody("{\"code\":502,\"msg\":\"down\"}"));
        // The list variant, reusing getAdvListResult, gets 502 the same way.
        vm.getEntityList(Collections.emptyMap(), "/any/list", vm.getAdvListResult, CommonAdv.class);
        idleMain();
        server.takeRequest();
        assertEquals(502, field(vm.getAdvListResult.getValue(), "errorCode"));
    }
}
