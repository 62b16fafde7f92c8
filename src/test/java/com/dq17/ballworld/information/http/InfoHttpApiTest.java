/*
 * Drives InfoHttpApi against a MockWebServer from CoreTestSupport, checking request paths and
 * bodies and the SpUtil caches that some feeds read before going to the network. Each test gets a
 * fresh server in setUp and stops it in tearDown. Results go into a list through InfoTestSupport
 * callbacks (scope, api, life), and CoreTestSupport.idleMain runs queued main-thread work so the
 * callbacks have fired before the assertions. The cache keys are info_hot_index for the hot feed,
 * info_no_hot_index_ or info_video_index_ plus a tab id for the tab feeds, and SP_LAUNCH_IMG_LIST
 * for launch images.
 */
package com.dq17.ballworld.information.http;

import static com.dq17.ballworld.information.http.InfoTestSupport.list;
import static com.dq17.ballworld.information.http.InfoTestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.dq17.ballworld.information.ui.home.bean.PublishArticleOrVideoReqBody;
import com.dq17.ballworld.information.ui.home.bean.TabEntity;
import com.dq17.ballworld.information.ui.home.bean.hot.InfoHotList;
import com.dq17.ballworld.information.ui.personal.bean.info.InfoNewsList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.callback.OnUICallback;
import com.yb.ballworld.common.utils.SpUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import rxhttp.wrapper.entity.Response;

@RunWith(RobolectricTestRunner.class)
public class InfoHttpApiTest {
    /**
     * A Base64 PNG that the launch-image test decodes and serves as the downloadable image body.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    private MockWebServer server;
    private final InfoHttpApi api = new InfoHttpApi();

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        CoreTestSupport.stop(server);
    }

    /**
     * Only pageNum is put in the options; the API appends the other query parameters after it for
     * the hot feed.
     */
    private static Map<String, String> page(String num) {
        Map<String, String> options = new HashMap<>();
        options.put("pageNum", num);
        return options;
    }

    @Test
    public void hotFeedServesTheRefreshCacheAndWritesOnlyPageOne() throws Exception {
        List<Object> got = list();
        // Nothing cached: a refresh goes to the network, and page 1 is cached.
        server.enqueue(ok("{\"news\":{\"list\":[\"one\"]}}"));
        api.getIndexInfoHot(true, "c", "m", "s", "t", page("1"), InfoTestSupport.scope(got));
        CoreTestSupport.idleMain();
        // Page 1 is requested with pageNum first, then the parameters passed to the call.
        assertEquals("/qiutx-news/app/index?pageNum=1&categoryId=c&mediaType=m&sportType=s&targetId=t",
                server.takeRequest().getPath());
        assertEquals(Collections.singletonList("one"), ((InfoHotList) got.get(0)).getNews().list);
        assertTrue(SpUtil.getString("info_hot_index").contains("one"));

        // A refresh now answers from the cache without a request.
        api.getIndexInfoHot(true, "c", "m", "s", "t", page("1"), InfoTestSupport.scope(got));
        // The cached answer arrives during the call, without idleMain, and the request count stays
        // at 1.
        assertEquals(Collections.singletonList("one"), ((InfoHotList) got.get(1)).getNews().list);
        assertEquals(1, server.getRequestCount());

        // Page 2 is fetched but not cached; an empty cached list counts as no cache.
        server.enqueue(ok("{\"news\":{\"list\":[\"two\"]}}"));
        api.getIndexInfoHot(false, "c", "m", "s", "t", page("2"), InfoTestSupport.scope(got));
        CoreTestSupport.idleMain();
        // The page-2 answer did not overwrite the page-1 cache.
        assertTrue(SpUtil.getString("info_hot_index").contains("one"));
        SpUtil.put("info_hot_index", "{\"news\":{\"list\":[]}}");
        server.enqueue(ok("{\"news\":{\"list\":[\"three\"]}}"));
        api.getIndexInfoHot(true, "c", "m", "s", "t", page("2"), InfoTestSupport.scope(got));
        CoreTestSupport.idleMain();
        // The emptied cache sent the refresh to the network, making three requests.
        assertEquals(3, server.getRequestCount());
        // Four results: "one" from the network, "one" from the cache, then "two" and "three"; the
        // empty cache added no result of its own.
        assertEquals(4, got.size());
    }

    @Test
    public void tabFeedsCachePageOnePerTabAndServeItOnRefresh() throws Exception {
        List<Object> got = list();
        server.enqueue(ok("{\"list\":[\"news\"]}"));
        server.enqueue(ok("{\"list\":[\"video\"]}"));
        // Both tabs use tab id 7; the two enqueued responses go to the two requests in order.
        api.getIndexInfoNoHot(false, "7", "c", "s", "t", "0", page("1"), InfoTestSupport.scope(got));
        api.getIndexInfoVideo(false, "7", "c", "s", "t", "1", page("1"), InfoTestSupport.scope(got));
        CoreTestSupport.idleMain();
        // For the no-hot feed, mediaType comes first in the query.
        assertEquals("/qiutx-news/app/news/page?mediaType=0&categoryId=c&sportType=s&targetId=t&pageNum=1",
                server.takeRequest().getPath());
        assertTrue(SpUtil.getString("info_no_hot_index_7").contains("news"));
        assertTrue(SpUtil.getString("info_video_index_7").contains("video"));

        // With refresh set, both feeds answer from their page-1 caches, and no request is made.
        api.getIndexInfoNoHot(true, "7", "c", "s", "t", "0", page("1"), InfoTestSupport.scope(got));
        api.getIndexInfoVideo(true, "7", "c", "s", "t", "1", page("1"), InfoTestSupport.scope(got));
        assertEquals(2, server.getRequestCount());
        assertEquals(Collections.singletonList("news"), ((InfoNewsList) got.get(2)).list);
        assertEquals(Collections.singletonList("video"), ((InfoNewsList) got.get(3)).list);
    }

    @Test
    public void tabWarmUpPrefetchesEachTabByTypeThenStoresTheTabs() throws Exception {
        // The labels request returns three tabs with lableType 2, 1 and 3; every feed request
        // echoes its categoryId/mediaType as its only list entry, so each cache shows which tab
        // filled it.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String path = r.getRequestUrl().encodedPath();
                if (path.endsWith("/custom/lables")) {
                    return ok("{\"customLables\":["
                            + "{\"id\":\"h\",\"lableType\":2,\"categoryId\":\"hc\",\"mediaType\":\"1\",\"sportType\":\"1\"},"
                            + "{\"id\":\"a\",\"lableType\":1,\"categoryId\":\"ac\",\"mediaType\":\"1\",\"sportType\":\"2\"},"
                            + "{\"id\":\"b\",\"lableType\":3,\"categoryId\":\"bc\",\"mediaType\":\"0\",\"sportType\":\"3\"}]}");
                }
                String tag = r.getRequestUrl().queryParameter("categoryId") + "/" + r.getRequestUrl().queryParameter("mediaType");
                return path.endsWith("/app/index") ? ok("{\"news\":{\"list\":[\"" + tag + "\"]}}") : ok("{\"list\":[\"" + tag + "\"]}");
            }
        });
        // Everything finishes during this call, so the requests can be counted without idleMain.
        api.getInfoTabDataCache();

        // Six requests: the labels, hot and video for tab h (type 2), no-hot and video for tab a
        // (type 1), and no-hot alone for tab b (type 3).
        assertEquals(6, server.getRequestCount());
        // The first request is the labels one; the next is the hot feed, with pageSize 15 added.
        server.takeRequest();
        assertEquals("/qiutx-news/app/index?pageNum=1&pageSize=15&categoryId=hc&mediaType=1&sportType=1",
                server.takeRequest().getPath());
        assertTrue(SpUtil.getString("info_hot_index").contains("hc/1"));
        assertTrue(SpUtil.getString("info_no_hot_index_a").contains("ac/1"));
        assertTrue(SpUtil.getString("info_no_hot_index_b").contains("bc/0"));
        assertTrue(SpUtil.getString("info_video_index_h").contains("hc/1"));
        assertTrue(SpUtil.getString("info_video_index_a").contains("ac/1"));
        // A null read shows the key was never written, so type 2 gets no no-hot cache and type 3
        // gets no video cache.
        assertNull(SpUtil.getString("info_no_hot_index_h", null));
        assertNull(SpUtil.getString("info_video_index_b", null));

        // The stored tabs answer getInfoTabData without a request.
        List<Object> got = list();
        api.getInfoTabData(InfoTestSupport.scope(got));
        assertEquals(3, ((TabEntity) got.get(0)).getCustomLables().size());
        assertEquals(6, server.getRequestCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launchImagesAreDownloadedTypedSortedAndStored() throws Exception {
        byte[] png = Base64.decode(PNG, Base64.DEFAULT);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String path = r.getRequestUrl().encodedPath();
                if (path.endsWith("/banner/app/open")) {
                    String base = server.url("/cdn/").toString();
                    // Four entries out of order: a video that is not an image, an empty URL, an
                    // image answered with 404, and a PNG with a query string.
                    return ok("[{\"imageUrl\":\"" + base + "v.mp4\",\"sort\":4},{\"imageUrl\":\"\",\"sort\":2},"
                            + "{\"imageUrl\":\"" + base + "gone.jpg\",\"sort\":3},{\"imageUrl\":\"" + base + "b.PNG?x=1\",\"sort\":1}]");
                }
                // encodedPath leaves out the query, so b.PNG?x=1 still matches here.
                if (path.endsWith("b.PNG")) {
                    return new MockResponse().setBody(new Buffer().write(png));
                }
                return path.endsWith("v.mp4") ? new MockResponse().setBody("not an image") : new MockResponse().setResponseCode(404);
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        // Downloads and storing finish during this call, so the files and the stored list can be
        // read at once.
        api.getLaunchImg(context);

        File dir = new File(context.getFilesDir(), "img");
        // The file is named from the URL path alone, without the query and with its case kept.
        assertTrue(java.util.Arrays.equals(png, Files.readAllBytes(new File(dir, "b.PNG").toPath())));
        JsonArray stored = JsonParser.parseString(SpUtil.getString("SP_LAUNCH_IMG_LIST")).getAsJsonArray();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < stored.size(); i++) {
            JsonObject o = stored.get(i).getAsJsonObject();
            rows.add(o.get("sort") + ":" + o.get("fileType") + ":" + (o.has("localPath") ? new File(o.get("localPath").getAsString()).getName() : "-"));
        }
        // Rows are stored in sort order 1 to 4; only the downloaded PNG has a localPath and
        // fileType 1, the video gets 2, and the empty URL and the 404 image get 0.
        assertEquals(java.util.Arrays.asList("1:1:b.PNG", "2:0:-", "3:0:-", "4:2:-"), rows);

        // An empty list removes the stored one.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return ok("[]");
            }
        });
        api.getLaunchImg(context);
        assertNull(SpUtil.getString("SP_LAUNCH_IMG_LIST", null));
    }

    @Test
    public void commentsLikesPublishAndUploadReachTheServer() throws Exception {
        List<Object> got = list();
        server.enqueue(ok("{\"id\":\"c1\",\"content\":\"hi\"}"));
        server.enqueue(ok("{}"));
        // The first comment has an empty replyId, the second replies to r9; both responses were
        // enqueued beforehand, in this order.
        api.saveComment("1", "hi", "n1", "", InfoTestSupport.api(got));
        api.saveComment("1", "re", "n1", "r9", InfoTestSupport.api(got));
        CoreTestSupport.idleMain();
        RecordedRequest r = server.takeRequest();
        assertEquals("POST /qiutx-news/app/news/savecomment", r.getMethod() + " " + r.getPath());
        // With an empty replyId the body has no replyId field, and type 2 is added as a number.
        assertEquals("{\"commentType\":\"1\",\"content\":\"hi\",\"newsId\":\"n1\",\"type\":2}", r.getBody().readUtf8());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"replyId\":\"r9\""));
        assertEquals("c1", ((com.dq17.ballworld.information.ui.home.bean.PublishCommentResBean) got.get(0)).getId());

        server.enqueue(ok("{\"pageNum\":2,\"list\":[{\"id\":\"c7\",\"content\":\"nice\"}]}"));
        // The API adds microVideo=true after the paging parameters.
        api.getNewComments("n1", "time", 2, 20, InfoTestSupport.api(got));
        CoreTestSupport.idleMain();
        assertEquals("/qiutx-news/app/news/comments?newsId=n1&orderField=time&pageNum=2&pageSize=20&microVideo=true",
                server.takeRequest().getPath());
        assertEquals("nice", ((com.dq17.ballworld.information.ui.home.bean.CommentBean) got.get(2)).getList().get(0).getContent());

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"liked\"}"));
        // This callback gets the raw Response, so its msg is what ends up in the list, at index 3.
        api.praiseInfo("n1", new OnUICallback<Response>() {
            @Override
            public void onUISuccess(Response data) {
                got.add(data.getMsg());
            }

            @Override
            public void onUIFailed(int code, String msg) {
                got.add("fail");
            }
        });
        CoreTestSupport.idleMain();
        assertEquals("POST /qiutx-news/app/news/like/n1", server.takeRequest().getRequestLine().replace(" HTTP/1.1", ""));

        // The request body is built from JSON so that its label lacks newsId.
        PublishArticleOrVideoReqBody body = new Gson().fromJson("{\"title\":\"T\",\"mediaType\":\"1\",\"labels\":"
                + "[{\"lable\":\"L\",\"picUrl\":\"p\",\"referId\":\"9\",\"type\":\"2\"}]}", PublishArticleOrVideoReqBody.class);
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        api.publishArticleOrVideo(body, InfoTestSupport.scope(got));
        CoreTestSupport.idleMain();
        JsonObject sent = JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
        // The API adds newsId as an empty string to each label and sends userId "0".
        assertEquals("{\"lable\":\"L\",\"newsId\":\"\",\"picUrl\":\"p\",\"referId\":\"9\",\"type\":\"2\"}",
                sent.getAsJsonArray("labels").get(0).toString());
        assertEquals("T", sent.get("title").getAsString());
        assertEquals("0", sent.get("userId").getAsString());

        File file = File.createTempFile("upload", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        server.enqueue(ok("{}"));
        api.uploadFile(file, "1", 0, InfoTestSupport.scope(got));
        CoreTestSupport.idleMain();
        String upload = server.takeRequest().getBody().readUtf8();
        // The multipart body carries uid and isNeedWater as one-byte parts, plus the file under
        // its own name.
        assertTrue(upload.contains("name=\"uid\"\r\nContent-Length: 1\r\n\r\n0"));
        assertTrue(upload.contains("name=\"isNeedWater\"\r\nContent-Length: 1\r\n\r\n0"));
        assertTrue(upload.contains("filename=\"" + file.getName() + "\""));
        // The lifecycle overload forwards isNeedWater too.
        server.enqueue(ok("{}"));
        api.uploadFile(file, "1", 0, InfoTestSupport.life(got));
        CoreTestSupport.idleMain();
        assertTrue(server.takeRequest().getBody().readUtf8().contains("name=\"isNeedWater\"\r\nContent-Length: 1\r\n\r\n0"));
        // Seven results: two comments, the comment page, "liked", the publish answer and two
        // uploads.
        assertEquals(7, got.size());
        assertEquals("liked", got.get(3));
    }

    @Test
    public void labelsCategoriesFavouritesAndInviteRuleAreFetched() throws Exception {
        List<Object> got = list();
        server.enqueue(ok("{\"pageNum\":1,\"list\":[{\"id\":\"p1\",\"content\":\"fav\"}]}"));
        server.enqueue(ok("[{\"lable\":\"L\"}]"));
        server.enqueue(ok("\"cats\""));
        server.enqueue(ok("{\"list\":[{\"letter\":\"A\",\"lables\":[{\"lable\":\"A1\"}]}]}"));
        // The fifth, failing response goes to getAddFriend, the last call made.
        server.enqueue(InfoTestSupport.fail(500, "no rule"));
        api.getIndexCollectionList(page("1"), InfoTestSupport.scope(got));
        api.getLableList("1", "k", InfoTestSupport.scope(got));
        api.getCategoryList(InfoTestSupport.scope(got));
        api.getLableListLetter("1", "k", InfoTestSupport.scope(got));
        api.getAddFriend(InfoTestSupport.scope(got));
        // Responses are handed out in arrival order; the path assertions below confirm the
        // requests arrived in call order.
        CoreTestSupport.idleMain();
        assertEquals("/qiutx-news/app/post/index/favorites?pageNum=1", server.takeRequest().getPath());
        assertEquals("/qiutx-score/lable/list?type=1&searchKey=k", server.takeRequest().getPath());
        assertEquals("/qiutx-news/app/news/category", server.takeRequest().getPath());
        assertEquals("/qiutx-score/lable/list/letter?type=1&searchKey=k", server.takeRequest().getPath());
        assertEquals("/qiutx-usercenter/activity/v1/get/rule", server.takeRequest().getPath());
        assertEquals("L", ((List<com.dq17.ballworld.information.ui.home.bean.IndexLableLetterBean>) got.get(1)).get(0).getLable());
        assertEquals("cats", got.get(2));
        assertEquals("fav", ((com.dq17.ballworld.information.ui.personal.bean.community.PostReleaseList) got.get(0))
                .getList().get(0).getContent());
        assertEquals("A1", ((com.dq17.ballworld.information.ui.home.bean.OutSideIndexLableLetterBean) got.get(3)).getList().get(0).getLables().get(0).getLable());
        // The failure callback records the code and message that the server returned.
        assertEquals("fail:500:no rule", got.get(4));
    }
}
