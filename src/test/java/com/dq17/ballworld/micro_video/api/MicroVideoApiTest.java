/*
 * Exercises MicroVideoApi against a MockWebServer that is started and stopped around each test.
 * Each test enqueues answers, fires calls with recording callbacks from InfoTestSupport, and
 * drains the main looper before reading the recorded requests and deliveries. MockWebServer
 * answers requests in the order they arrive, so the assertions rely on requests reaching it in the
 * order the calls were made. The tests cover home and zone feeds, post actions, view counts, and
 * file download; download uses a hand-built lifecycle download callback.
 */
package com.dq17.ballworld.micro_video.api;

import static com.dq17.ballworld.information.http.InfoTestSupport.list;
import static com.dq17.ballworld.information.http.InfoTestSupport.ok;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dq17.ballworld.information.http.InfoTestSupport;
import com.dq17.ballworld.micro_video.bean.MicroVideoResponse;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.callback.LifecycleDownloadCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rxhttp.wrapper.entity.Progress;

@RunWith(RobolectricTestRunner.class)
public class MicroVideoApiTest {
    private MockWebServer server;
    /**
     * JUnit builds a new test object for every test, so each test gets a fresh api instance.
     */
    private final MicroVideoApi api = new MicroVideoApi();

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        CoreTestSupport.stop(server);
    }

    @Test
    public void homeFeedPostsThePageAndTheSkippedIdsAsJson() throws Exception {
        List<Object> got = list();
        server.enqueue(ok("{\"pageNum\":1,\"list\":[{\"id\":\"m1\",\"title\":\"goal\"}]}"));
        server.enqueue(ok("{\"total\":3}"));
        // The map entries and the JSONArray are merged into one JSON body, so pageNum 1 with ids 5
        // and 6 gives {"pageNum":"1","notIds":[5,6]}, and the map value stays a string.
        api.getHomeVideo(Collections.singletonMap("pageNum", "1"), new JSONArray().put(5).put(6), InfoTestSupport.scope(got));
        // A null argument still produces a request to the personal path, which is answered here
        // with a total of 3.
        api.getZoneVideo(null, InfoTestSupport.api(got));
        // Draining the main looper first lets callbacks posted there run before the assertions
        // read got.
        CoreTestSupport.idleMain();
        RecordedRequest r = server.takeRequest();
        assertEquals("/qiutx-news/app/v2/micro/videor/page", r.getPath());
        assertEquals("{\"pageNum\":\"1\",\"notIds\":[5,6]}", r.getBody().readUtf8());
        assertEquals("/qiutx-news/app/query/video/personal", server.takeRequest().getPath());
        assertEquals("goal", ((MicroVideoResponse) got.get(0)).getList().get(0).getTitle());
        assertEquals(3, ((MicroVideoResponse) got.get(1)).getTotal());
    }

    @Test
    public void likeDeleteFavouriteFollowAndViewGoToTheirPaths() throws Exception {
        List<Object> got = list();
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"m" + i + "\"}"));
        }
        // Nine calls follow, but only eight success envelopes are queued before this one, so the
        // ninth request, the second view count, gets HTTP 500.
        server.enqueue(new MockResponse().setResponseCode(500));
        api.postLike("11", InfoTestSupport.scope(got));
        // A null id leaves the path ending in unlike/, as the expected list shows.
        api.postUnlike(null, InfoTestSupport.api(got));
        api.postDelete("11", InfoTestSupport.scope(got));
        api.postFavorites("11", InfoTestSupport.scope(got));
        api.postUnFavorites("11", InfoTestSupport.api(got));
        api.postAttention("u1", InfoTestSupport.scope(got));
        api.postUnAttention("u1", InfoTestSupport.scope(got));
        api.addMicroVideoScanCount("11", InfoTestSupport.scope(got));
        api.addMicroVideoScanCount("12", InfoTestSupport.scope(got));
        CoreTestSupport.idleMain();
        String[] expected = {"POST /qiutx-news/app/news/like/11", "POST /qiutx-news/app/news/unlike/",
                "POST /qiutx-news/app/news/delete/11", "POST /qiutx-news/app/news/favorites/11",
                "POST /qiutx-news/app/news/favorites/removeConcerns/11", "POST /qiutx-news/app/post/attention/u1",
                "POST /qiutx-news/app/post/attention/u1/cancel", "GET /qiutx-news/app/micro/views/11",
                "GET /qiutx-news/app/micro/views/12"};
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < expected.length; i++) {
            RecordedRequest r = server.takeRequest();
            sent.add(r.getMethod() + " " + r.getPath());
        }
        assertArrayEquals(expected, sent.toArray());
        assertEquals("m0", ((rxhttp.wrapper.entity.Response) got.get(0)).getMsg());
        // A plain HTTP failure with no envelope is reported with its status code and
        // MockWebServer's reason phrase for 500.
        assertEquals("fail:500:Server Error", got.get(8));
    }

    @Test
    public void downloadReportsProgressThenThePathOnceAndFailuresAsMinusOne() throws Exception {
        File dest = new File(Files.createTempDirectory("dl").toFile(), "v.mp4");
        server.enqueue(new MockResponse().setBody("video-bytes"));
        server.enqueue(new MockResponse().setResponseCode(404));
        List<Object> got = list();
        // The same callback serves both downloads, and got is cleared between them so that the
        // second check sees only the failure.
        LifecycleDownloadCallback<String> callback = new LifecycleDownloadCallback<String>(new InfoTestSupport.Owner()) {
            @Override
            public void progress(Progress<String> progress) {
                got.add("progress");
            }

            @Override
            public void onSuccess(String path) {
                got.add(path);
            }

            @Override
            public void onFailed(int code, String msg) {
                got.add("fail:" + code + ":" + msg);
            }
        };
        api.download(server.url("/files/v.mp4").toString(), dest.getPath(), callback);
        CoreTestSupport.idleMain();
        assertEquals("video-bytes", new String(Files.readAllBytes(dest.toPath())));
        assertEquals(dest.getPath(), got.get(got.size() - 1));
        // Progress may fire any number of times but at least once, and the saved path must come
        // last and appear only once.
        assertTrue(got.size() >= 2 && got.subList(0, got.size() - 1).stream().allMatch("progress"::equals));

        got.clear();
        api.download(server.url("/files/none.mp4").toString(), dest.getPath(), callback);
        CoreTestSupport.idleMain();
        // A 404 is not passed on as its status: the callback gets -1 and a fixed message, with no
        // progress entries before it.
        assertEquals(Collections.singletonList("fail:-1:下载失败"), got);
    }
}
