/*
 * Sends the news module's HTTP requests through RxHttp and hands each result or error code to the
 * caller's callback, mostly on the main thread and tied to the callback owner's lifecycle. The
 * home-feed loaders for hot, non-hot and video lists work in two steps. On refresh they first try
 * a JSON snapshot kept in SpUtil, and they go to the network only when that snapshot is missing,
 * unparsable or empty. A network load of page "1" writes a fresh snapshot back off the calling
 * thread. getInfoTabDataCache fetches the tab list, stores it and starts one prefetch per tab, so
 * those snapshots exist before a tab is opened. getLaunchImg downloads launch media into internal
 * storage and stores the sorted list once every item has reported back.
 */
package com.dq17.ballworld.information.http;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.dq17.ballworld.information.ui.home.bean.CommentBean;
import com.dq17.ballworld.information.ui.home.bean.FileDataBean;
import com.dq17.ballworld.information.ui.home.bean.IndexLableLetterBean;
import com.dq17.ballworld.information.ui.home.bean.LaunchImg;
import com.dq17.ballworld.information.ui.home.bean.OutSideIndexLableLetterBean;
import com.dq17.ballworld.information.ui.home.bean.PublishArticleOrVideoReqBody;
import com.dq17.ballworld.information.ui.home.bean.PublishCommentResBean;
import com.dq17.ballworld.information.ui.home.bean.TabEntity;
import com.dq17.ballworld.information.ui.home.bean.hot.InfoHotList;
import com.dq17.ballworld.information.ui.personal.bean.community.PostReleaseList;
import com.dq17.ballworld.information.ui.personal.bean.info.InfoNewsList;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.base.user.bean.ActRule;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.baserx.RxScheduler;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.OnUICallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

/**
 * Most path constants below are relative and are joined with getBaseUrl() where each request is
 * built; the one Gson instance serves every snapshot read and write, including the ones run on
 * background schedulers.
 */
public class InfoHttpApi extends BaseHttpApi {

    private static final String INFO_LIST_NEWS_PAGE = "/qiutx-news/app/news/page";
    private static final String INFO_LIST_NEWS_PAGE_NUM = "/qiutx-news/app/news/page/num";
    private static final String INFO_TAB_DATA = "/qiutx-news/app/custom/lables";
    private static final String INFO_HOME_HOT_DATA_APP_INDEX = "/qiutx-news/app/index";//热门资讯
    /**
     * The %s is filled by String.format in praiseInfo, so news id 42 gives
     * /qiutx-news/app/news/like/42.
     */
    private static final String INFO_HOME_PRAISE_DATA = "/qiutx-news/app/news/like/%s";
    private static final String INFO_SAVE_COMMENT = "/qiutx-news/app/news/savecomment";


    private static final String POST_INDEX_FAVORITES = "/qiutx-news/app/post/index/favorites";//收藏列表

    /**
     * Converts InfoHotList, InfoNewsList, TabEntity and LaunchImg lists to and from the JSON
     * strings kept under the SpUtil keys used in this class.
     */
    private Gson gson=new Gson();

    private static final String INFO_INDEX_LABLE_LIST_LETTER = "/qiutx-score/lable/list/letter";
    private static final String INFO_INDEX_LABLE_LIST_GROUP = "/qiutx-news/lable/list/group";
    private static final String INFO_INDEX_LABLE_LIST = "/qiutx-score/lable/list";
    private static final String INFO_INDEX_NEWS_RELEASE = "/qiutx-news/app/news/release";
    private static final String INFO_INDEX_NEWS_RELEASE_CATEGORY = "/qiutx-news/app/news/category";
    private static final String INFO_NEWS_COMMENTS = "/qiutx-news/app/news/comments";

    private static final String GET_LAUNCH_IMG = "/qiutx-support/cms/banner/app/open";

    /**
     * 从接口定义获取的接口Map
     * key:path
     * value:value代表接口功能名称
     *
     * @return apiMap
     */
    public static HashMap<String, String> getApiMap() {
        // Builds a new map on each call, keyed by path. The like entry uses the prefix without
        // "/%s", because the formatted path carries the news id and so differs for every request.
        HashMap<String, String> apiMap = new HashMap<>();
        apiMap.put(INFO_LIST_NEWS_PAGE, "资讯列表");
        apiMap.put(INFO_LIST_NEWS_PAGE_NUM, "资讯列表-获取此次更新条数");
        apiMap.put(INFO_TAB_DATA, "获取资讯tab数据");
        apiMap.put(INFO_HOME_HOT_DATA_APP_INDEX, "资讯主页热门列表");
        apiMap.put("/qiutx-news/app/news/like", "资讯列表点赞");
        apiMap.put(POST_INDEX_FAVORITES, "帖子收藏列表");
        apiMap.put(INFO_INDEX_LABLE_LIST_LETTER, "查询球队标签");
        apiMap.put(INFO_INDEX_LABLE_LIST_GROUP, "请求标签组");
        apiMap.put(INFO_INDEX_LABLE_LIST, "搜索标签");
        apiMap.put(INFO_INDEX_NEWS_RELEASE, "资讯发布");
        apiMap.put(INFO_INDEX_NEWS_RELEASE_CATEGORY, "资讯发布分类");
        apiMap.put(INFO_NEWS_COMMENTS, "资讯评论列表");

        apiMap.put(GET_LAUNCH_IMG, "资讯banner列表");
        return apiMap;
    }

    //保存评论
    public Disposable saveComment(String id,String commentType,String createdBy,String createdDate,String lastModifiedBy,String lastModifiedDate,String likeCount,String mainCommentId,String nickName,String userId,String newsId,String content,String imgUrl1,String imgUrl2,String imgUrl3,String replyId,String videoUrl,String videoCoverUrl,String type,ScopeCallback<PublishCommentResBean> scopeCallback){
        // Every argument is copied as it is into the JSON body; on Android, JSONObject.put with a
        // null value removes that key, so null arguments are simply left out of the request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type",type);
            jsonObject.put("commentType",commentType);
            jsonObject.put("content",content);
            jsonObject.put("createdBy",createdBy);
            jsonObject.put("createdDate",createdDate);
            jsonObject.put("id",id);
            jsonObject.put("imgUrl1",imgUrl1);
            jsonObject.put("imgUrl2",imgUrl2);
            jsonObject.put("imgUrl3",imgUrl3);
            jsonObject.put("lastModifiedBy",lastModifiedBy);
            jsonObject.put("lastModifiedDate",lastModifiedDate);
            jsonObject.put("likeCount",likeCount);
            jsonObject.put("mainCommentId",mainCommentId);
            jsonObject.put("newsId",newsId);
            jsonObject.put("nickName",nickName);
            jsonObject.put("replyId",replyId);
            jsonObject.put("userId",userId);
            jsonObject.put("videoUrl",videoUrl);
            jsonObject.put("videoCoverUrl",videoCoverUrl);
        } catch (JSONException e) {
            // A JSONException is only logged; the request below is still sent with whatever keys
            // were set before the failure.
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the result on the main thread and ends the subscription when
        // the callback owner's lifecycle ends, so neither callback fires after that; the returned
        // Disposable lets the caller cancel sooner.
        return getApi(RxHttp.postJson(getBaseUrl() + INFO_SAVE_COMMENT))
                .setJsonParams(jsonObject.toString())
                .asResponse(PublishCommentResBean.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(scopeCallback::onSuccess, (OnError) info -> {
                    scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }
    //发布视频上传文件(图片，视频文件 必须区分开来)
    public Disposable uploadFile(File uploadFile, String fileType, int isNeedWater, LifecycleCallback<FileDataBean> callback) {
        // The "_tt" query value is the current time in milliseconds, so each upload URL is unique.
        // The form carries the file part "file", the logged-in uid, the file type and the
        // watermark flag, and it goes to the upload host rather than the news base URL.
        return getUploadApi(RxHttp.postForm(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", uploadFile)
                .add("uid", LoginManager.getUid())
                .add("type", fileType)
                .add("isNeedWater", isNeedWater)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FileDataBean>() {
                    @Override
                    public void accept(FileDataBean bean) throws Exception {
                        callback.onSuccess(bean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        // The upload failure is reduced to the error code and message before it
                        // reaches the caller.
                        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                    }
                });
    }
    //发布视频上传文件(图片，视频文件 必须区分开来)
    public Disposable uploadFile(File uploadFile, String fileType, int isNeedWater, ScopeCallback<FileDataBean> callback) {
        // Same upload as above, but with a ScopeCallback owner.
        return getUploadApi(RxHttp.postForm(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", uploadFile)
                .add("uid", LoginManager.getUid())
                .add("type", fileType)
                .add("isNeedWater", isNeedWater)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FileDataBean>() {
                    @Override
                    public void accept(FileDataBean bean) throws Exception {
                        callback.onSuccess(bean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                    }
                });
    }
    //点赞
    public void praiseInfo(String newsId,OnUICallback<Response>onUICallback){
        // No RxLife binding is applied and no Disposable is returned, so the caller has no handle
        // to cancel this request. asObject(Response.class) passes the whole response envelope to
        // the callback instead of an unwrapped data object.
        getApi(RxHttp.postForm(getBaseUrl() + String.format(INFO_HOME_PRAISE_DATA,newsId))).asObject(Response.class)
                .subscribe(response -> {
                    onUICallback.onSuccess(response);
                }, (OnError) info -> {
                    onUICallback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    /**
     * 获取首页单条资讯数据
     *
     * @param isRefresh
     * @param categoryId
     * @param mediaType
     * @param sportType
     * @param targetId
     * @param options
     * @param callback
     */
    public void getIndexInfoHot(boolean isRefresh,String categoryId, String mediaType, String sportType, String targetId, Map<String, String> options, ScopeCallback<InfoHotList> callback) {
        // isCache records whether a stored snapshot was already delivered; only then is the
        // network call skipped.
        boolean isCache = false;
        if (isRefresh){
            try {
                // Snapshots are read only when isRefresh is true; a load-more call always goes
                // straight to the network.
                String hotString = SpUtil.getString("info_hot_index");

                if (!TextUtils.isEmpty(hotString)){
                    InfoHotList hotInfo = gson.fromJson(hotString, InfoHotList.class);
                    // A snapshot counts only if it holds at least one news item; an empty or
                    // partial snapshot falls through to the network as if none were stored.
                    if (hotInfo !=null && hotInfo.getNews()!=null && hotInfo.getNews().list !=null && hotInfo.getNews().list.size() >0){
                        // When the snapshot is used, the caller receives only this cached copy and
                        // no network request is made in this call.
                        callback.onSuccess(hotInfo);
                        isCache = true;
                    }
                }
            } catch (Exception e) {
                // A parse failure leaves isCache false, so the network fallback below still runs.
                e.printStackTrace();
            }
    }
        if (!isCache){
            getIndexInfoHotFromNet(categoryId, mediaType, sportType, targetId, options, callback);
        }

    }
    private void getIndexInfoHotFromNet(String categoryId, String mediaType, String sportType, String targetId, Map<String, String> options, ScopeCallback<InfoHotList> callback) {
        // The caller's options map is added before the named filters. The callback gets the list
        // first and the snapshot is written afterwards.
        getApi(RxHttp.get(INFO_HOME_HOT_DATA_APP_INDEX))
                .add(options)
                .add("categoryId", categoryId)
                .add("mediaType", mediaType)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .asResponse(InfoHotList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(hotList -> {
                    callback.onSuccess(hotList);
                   //缓存
                    if (options!=null&& "1".equals(options.get("pageNum"))){
                        cacheIndexInfoHotData(hotList);
                    }
                }, (OnError) info -> {
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    /**
     * 首页数据请求（非热门）
     *
     * @param categoryId
     * @param options
     * @param callback
     */
    public void getIndexInfoNoHot(boolean isRefresh,String tabId,String categoryId,String sportType,String targetId,String mediaType, Map<String, String> options, ScopeCallback<InfoNewsList> callback) {
        // Same cache-then-network flow as getIndexInfoHot, except that the snapshot is kept per
        // tab.
        boolean isCache= false;
        if (isRefresh){
            // The key carries the tab id, so tabId "7" reads "info_no_hot_index_7"; the SpUtil
            // read sits outside the try, and only parsing is guarded.
            String jsonString=SpUtil.getString("info_no_hot_index_"+tabId);

            if (!TextUtils.isEmpty(jsonString)){
                try {
                    InfoNewsList dataBean = gson.fromJson(jsonString, InfoNewsList.class);
                    // A snapshot whose list is null or empty is ignored, and the network is asked
                    // instead.
                    if (dataBean!=null &&dataBean.list !=null && !dataBean.list.isEmpty()){
                        callback.onSuccess(dataBean);
                        isCache=true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if (!isCache){
            getIndexInfoNoHotFromNet(tabId,categoryId,sportType,targetId,mediaType,options,callback);
        }
    }
    private void getIndexInfoNoHotFromNet(String tabId,String categoryId,String sportType,String targetId,String mediaType, Map<String, String> options, ScopeCallback<InfoNewsList> callback) {
        // The named filters come first and the options map, which holds the paging values checked
        // below, is added last.
        getApi(RxHttp.get(INFO_LIST_NEWS_PAGE))
                .add("mediaType",mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .add(options)
                .asResponse(InfoNewsList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(hotList -> {
                    callback.onSuccess(hotList);
                    //缓存
                    if (options!=null&& "1".equals(options.get("pageNum"))){
                        // Only page "1" is stored, under the same tab id the loader reads back on
                        // refresh.
                        cacheIndexInfoNoHotData(hotList,tabId);
                    }
                }, (OnError) info -> {
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }
    /**
     * 首页数据请求（视频）
     */
    public void getIndexInfoVideo(boolean isRefresh,String tabId,String categoryId,String sportType,String targetId, String mediaType, Map<String, String> options, ScopeCallback<InfoNewsList> callback) {
        // The video snapshot uses its own key prefix, so a tab's video list and its article list
        // never overwrite each other.
        boolean isCache= false;
        if (isRefresh){
            // For example, tabId "7" reads "info_video_index_7".
            String jsonString=SpUtil.getString("info_video_index_"+tabId);

            if (!TextUtils.isEmpty(jsonString)){
                try {
                    InfoNewsList dataBean = gson.fromJson(jsonString, InfoNewsList.class);
                    if (dataBean!=null &&dataBean.list !=null && !dataBean.list.isEmpty()){
                        callback.onSuccess(dataBean);
                        isCache=true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if (!isCache){
            getIndexInfoVideoFromNet(tabId, categoryId, sportType, targetId, mediaType, options, callback);
        }
    }
    private void getIndexInfoVideoFromNet(String tabId, String categoryId, String sportType, String targetId, String mediaType, Map<String, String> options, ScopeCallback<InfoNewsList> callback) {
        // Uses the same list endpoint as the non-hot loader; only the parameters, mainly
        // mediaType, tell the two requests apart.
        getApi(RxHttp.get(INFO_LIST_NEWS_PAGE))
                .add("mediaType",mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .add(options)
                .asResponse(InfoNewsList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(hotList -> {
                    callback.onSuccess(hotList);
                    //缓存
                    if (options!=null&& "1".equals(options.get("pageNum"))){
                        // Only page "1" responses replace the video snapshot for this tab.
                        cacheIndexInfoVideoData(hotList,tabId);
                    }
                }, (OnError) info -> {
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    /**
     * 获取资讯tab数据-优先取本地数据，若本地没有，则请求网络
     * @param callback
     */
    public void getInfoTabData(ScopeCallback<TabEntity> callback) {
        // Any snapshot that parses wins, without checking its age or content; the network is used
        // only when nothing is stored or parsing throws.
        String jsonString = SpUtil.getString("main_info_home_tab_index");
        System.out.println("jsonString="+jsonString);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                TabEntity tabEntity=gson.fromJson(jsonString,TabEntity.class);
                callback.onSuccess(tabEntity);
            }catch (Exception e){
                e.printStackTrace();
                // A corrupt snapshot falls back to the network, but the stored string stays as it
                // is until getInfoTabDataCache replaces it.
                getInfoTabDataFromNet(callback);
            }
        } else {
            getInfoTabDataFromNet(callback);
        }
    }
    /**
     * 从网络获取资讯tab数据
     *
     */
    private void getInfoTabDataFromNet(ScopeCallback<TabEntity> callback){
        // Results fetched here are handed to the caller but are not written to the snapshot; only
        // getInfoTabDataCache stores tab data.
        getApi(RxHttp.get(getBaseUrl() + INFO_TAB_DATA))
                .asResponse(TabEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> {
                            callback.onFailed(error.getErrorCode(), error.getErrorMsg());

                        });
    }

    /**
     * 获取并缓存资讯tab数据
     *
     */
    public void getInfoTabDataCache(){
         // Fire-and-forget prefetch with no lifecycle binding, and errors are dropped.
         // getIndexInfoCache runs before the tab snapshot is written, so the per-tab feed requests
         // are already started when the tab list is saved.
         getApi(RxHttp.get(getBaseUrl() + INFO_TAB_DATA))
                .asResponse(TabEntity.class)
                .subscribe(tabEntity -> {
                        //缓存tab数据
                        getIndexInfoCache(tabEntity);
                        try {
                            // Becomes the snapshot that getInfoTabData reads back.
                            SpUtil.put("main_info_home_tab_index", gson.toJson(tabEntity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                }, (OnError) error -> {

                });
    }
    public void getLaunchImg(Context context){
        // A failed request is ignored, leaving the previously stored launch list untouched.
        getApi(RxHttp.get(getBaseUrl() + GET_LAUNCH_IMG))
                .asResponseList(LaunchImg.class)
                .subscribe(imgList -> {
                    saveLaunchImg(context,imgList);
                }, (OnError) error -> {

                });
    }

    /**
     * Downloads each item to internal storage asynchronously; the list is written only in
     * saveImgCache, after every downloaded item has reported back.
     */
    private void saveLaunchImg(Context context, List<LaunchImg> imgList) {
        try {
            // A null or empty server list clears the stored launch list and downloads nothing.
            if (imgList==null||imgList.isEmpty()){
                SpUtil.remove("SP_LAUNCH_IMG_LIST");
                return;
            }
            // Synchronized because download callbacks add to this list from outside the calling
            // thread.
            List<LaunchImg> cachImgList=Collections.synchronizedList(new ArrayList<>());
            for (LaunchImg img:imgList){
                // Items without an image URL are kept as they are, with no download.
                if (TextUtils.isEmpty(img.getImageUrl())){
                    cachImgList.add(img) ;
                } else {
                    String url = img.getImageUrl();
                    // The file name is the text after the last "/" with any query cut off, so
                    // ".../banner/open.png?v=3" gives "open.png".
                    int index = url.lastIndexOf("/");
                    if (index < 0) {
                        continue;
                    }
                    String[] names = url.substring(index + 1).split("\\?");
                    // split drops trailing empty strings, so a URL ending in "/?" yields an empty
                    // array and that item is skipped.
                    if (names.length <= 0) {
                        continue;
                    }
                    String name = names[0];
                    // Files go to <filesDir>/img/; with a null context getInnerFilePath returns
                    // "", and the path becomes the relative "img/".
                    String innerPath = InfoHttpApi.getInnerFilePath(context) + "img/";
                    File file = new File(innerPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Each item starts its own download; a later item with the same file name
                    // writes to the same local path.
                    RxHttp.get(img.getImageUrl()).asDownload(innerPath + name).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String savedPath) throws Exception {
                            // The extension is taken from the last "." of the saved path, so
                            // ".../img/open.png" gives ".png", and a name with no dot gives "".
                            int extraIndex = savedPath.lastIndexOf(".");
                            String extraName = "";
                            if (extraIndex >= 0) {
                                extraName = savedPath.substring(extraIndex);
                            }
                            if (".jpg".equalsIgnoreCase(extraName) || ".jpeg".equalsIgnoreCase(extraName) || ".png".equalsIgnoreCase(extraName) || ".bmp".equalsIgnoreCase(extraName)) {
                                // Image extensions set fileType 1 and the listed video extensions
                                // set 2; any other extension leaves fileType as the server sent
                                // it.
                                img.setFileType(1);
                        }else if (".mp4".equalsIgnoreCase(extraName) || ".avi".equalsIgnoreCase(extraName) || ".wav".equalsIgnoreCase(extraName) || ".mpg".equalsIgnoreCase(extraName)) {
                                img.setFileType(2);
                            }
                            // localPath is set only when BitmapFactory can read the file's bounds,
                            // so a downloaded video gets fileType 2 but no local path.
                            if (isImageFile(savedPath)) {
                                img.setLocalPath(savedPath);
                            }
                            // Every finished download passes through saveImgCache, so the count
                            // there can reach the size of the input list.
                            saveImgCache(cachImgList,imgList, img);
                        }
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            // A failed download is still counted, and the item keeps its remote
                            // URL with no local path.
                            saveImgCache(cachImgList,imgList, img);
                        }
                    });
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private boolean isImageFile(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        // by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded.
        BitmapFactory.decodeFile(path, opt);
        // If the file could not be decoded, outWidth stays -1.
        return opt.outWidth != -1;
    }
    /**
     * Synchronized on this instance so concurrent download callbacks count and write one at a
     * time. Each call adds one item, and only the call that makes the sizes match sorts and
     * writes. With 3 items, the first two calls return early and the third writes all three.
     */
    private synchronized void saveImgCache(List<LaunchImg> cachImgList,List<LaunchImg> imgList, LaunchImg img) {
        cachImgList.add(img);
        if (cachImgList.size() != imgList.size()) {
            return;
        }
        // Sorted ascending by getSort(), so the stored order does not depend on which download
        // finished first.
        Collections.sort(cachImgList,(ll, rr)->{
            if (ll.getSort() - rr.getSort() < 0) {
                return -1;
            } else if (ll.getSort() - rr.getSort() > 0) {
                return 1;
            }
            return 0;
        });
        String js = gson.toJson(cachImgList);
        // The old value is removed and then the new JSON is put under the same key.
        SpUtil.remove("SP_LAUNCH_IMG_LIST");
        SpUtil.put("SP_LAUNCH_IMG_LIST", js);
    }
    /**
     * Returns the app's private files directory with a trailing separator, so callers can append
     * "img/" directly; a null context gives "".
     */
    private static String getInnerFilePath(Context context) {
        if (context == null) {
            return "";
        }
        File file = context.getFilesDir();
        String filesDir = file.getAbsolutePath();
        if (!filesDir.endsWith(File.separator)) {
            filesDir = filesDir + File.separator;
        }
        return filesDir;
    }
    /**
     * 缓存首页数据
     */
    private void getIndexInfoCache(TabEntity data){
        // The first label with lableType 2 supplies the filters for the hot prefetch; if no label
        // matches, the hot prefetch still runs with empty strings.
        if (data!=null){
            String categoryId = "";
            String mediaType = "";
            String sportType = "";
            List<TabEntity.CustomLablesBean> customLablesBeans= data.getCustomLables();
            if (customLablesBeans!=null &&customLablesBeans.size()!=0){
                for (TabEntity.CustomLablesBean customLablesBean:customLablesBeans) {
                    if (customLablesBean.getLableType()==2){
                        categoryId = customLablesBean.getCategoryId();
                        mediaType = customLablesBean.getMediaType();
                        sportType= customLablesBean.getSportType();
                        break;
                    }

                }
                //请求热门
                getIndexInfoHotCache(categoryId, mediaType, sportType);
            }
            //请求非热门
            if (customLablesBeans!=null &&customLablesBeans.size()!=0){
                // Each label that is not type 2 gets a non-hot prefetch keyed by its own id. Each
                // label with mediaType "1" also gets a video prefetch, so one label can start
                // both.
                for (TabEntity.CustomLablesBean customLablesBean:customLablesBeans) {
                    if (customLablesBean.getLableType()!=2){
                        getIndexInfoNoHotCache(customLablesBean.getId(),customLablesBean.getCategoryId(),customLablesBean.getMediaType(),customLablesBean.getSportType());
                    }
                    //获取视频
                    if ("1".equals(customLablesBean.getMediaType())){
                        getIndexInfoVideoCache(customLablesBean.getId(),customLablesBean.getCategoryId(),customLablesBean.getSportType());
                    }

                }
            }
        }
    }


    /**
     * 获取并缓存首页热门数据
     *
     */
    private void getIndexInfoHotCache(String categoryId, String mediaType, String sportType){
        // Fetches the first page of 15 items, with no targetId; the result replaces the
        // "info_hot_index" snapshot.
        getApi(RxHttp.get(getBaseUrl() + INFO_HOME_HOT_DATA_APP_INDEX))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("categoryId", categoryId)
                .add("mediaType", mediaType)
                .add("sportType", sportType)
                .asResponse(InfoHotList.class)
                .subscribe(hotList -> {
                            //缓存首页热门数据
                            cacheIndexInfoHotData(hotList);
                        }, (OnError) error->{});
    }

    /**
     * 获取并缓存非热门数据
     *
     */
    private void getIndexInfoNoHotCache(String tabId,String categoryId, String mediaType,String sportType) {
        // Same first page of 15 for one tab, stored under that tab's id so getIndexInfoNoHot finds
        // it on refresh.
        getApi(RxHttp.get(getBaseUrl() + INFO_LIST_NEWS_PAGE))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .asResponse(InfoNewsList.class)
                .subscribe(newsList -> {
                            //缓存非热门数据
                            cacheIndexInfoNoHotData(newsList,tabId);
                        }, (OnError) error->{});
    }
    /**
     * 获取并缓存首页视频数据
     *
     */
    private void getIndexInfoVideoCache(String tabId,String categoryId, String sportType){
        // mediaType is fixed to "1" here, whatever the label carries, and the result is stored
        // under the video key for the tab.
        getApi(RxHttp.get(getBaseUrl() + INFO_LIST_NEWS_PAGE))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("mediaType", "1")
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .asResponse(InfoNewsList.class)
                .subscribe(newsList -> {
                            //缓存首页视频数据
                            cacheIndexInfoVideoData(newsList,tabId);
                        }, (OnError) error->{});
    }


    /**
     * 缓存首页热门数据
     */
    private void cacheIndexInfoHotData(InfoHotList data) {
        // Serializing and writing are handed to RxScheduler.execute; the callable returns null and
        // the result consumer does nothing.
        if (data!=null){
            try {
                RxScheduler.execute(() -> {
                    try {
                        // Overwrites the one hot snapshot that getIndexInfoHot reads on refresh.
                        SpUtil.put("info_hot_index", gson.toJson(data));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }, o -> {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 缓存非热门数据
     */
    private void cacheIndexInfoNoHotData(InfoNewsList data,String tabId) {
        if (data!=null){
            try {
                // fromCallable with subscribeOn moves the Gson serialization and the SpUtil write
                // onto the SchedulersUtils scheduler; the inner catch keeps a write failure from
                // reaching the empty consumer.
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        try {
                            // For example, tabId "7" writes "info_no_hot_index_7".
                            SpUtil.put("info_no_hot_index_" + tabId, gson.toJson(data));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                })
                        .subscribeOn(SchedulersUtils.getScheduler())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 缓存视频
     */
    private void cacheIndexInfoVideoData(InfoNewsList data,String tabId) {
        if (data!=null){
            try {
                // Same background write as the non-hot cache, under the video key prefix for the
                // tab.
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        try {
                            SpUtil.put("info_video_index_" + tabId, gson.toJson(data));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                })
                        .subscribeOn(SchedulersUtils.getScheduler())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 收藏列表
     * @param options
     * @param callback
     * @return
     */
    public Disposable getIndexCollectionList(Map<String, String> options, ScopeCallback<PostReleaseList> callback) {
       // The options map is sent as the query; typically the paging values for the favorites list.
       return getApi(RxHttp.get(getBaseUrl() + POST_INDEX_FAVORITES))
                .add(options)
                .asResponse(PostReleaseList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }
    /***
     *
     * @param type
     * @param searchKey
     * @param callback
     */
    public Disposable getLableListLetter(String type, String searchKey, ScopeCallback<OutSideIndexLableLetterBean> callback) {
       // Sends type and searchKey as query parameters and delivers the parsed letter-grouped
       // labels on the main thread.
       return getApi(RxHttp.get(getBaseUrl() + INFO_INDEX_LABLE_LIST_LETTER))
                .add("type", type)
                .add("searchKey", searchKey)
                .asResponse(OutSideIndexLableLetterBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }
    /***
     *
     * @param callback
     */
    public Disposable getLableListGroup(String type, String searchKey, ScopeCallback<String> callback) {
       // Delivers the response data as a raw String, which the caller parses.
       return getApi(RxHttp.get(getBaseUrl() + INFO_INDEX_LABLE_LIST_GROUP))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }
    /***
     *
     * @param type
     * @param searchKey
     * @param callback
     */
    public Disposable getLableList(String type, String searchKey, ScopeCallback<List<IndexLableLetterBean>> callback) {
       // asResponseList parses the data field into a list of IndexLableLetterBean.
       return getApi(RxHttp.get(getBaseUrl() + INFO_INDEX_LABLE_LIST))
                .add("type", type)
                .add("searchKey", searchKey)
                .asResponseList(IndexLableLetterBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * 发布
     * @param body
     * @param scopeCallback
     * @return
     */
    public Disposable publishArticleOrVideo(PublishArticleOrVideoReqBody body, ScopeCallback<Response> scopeCallback) {
        // Builds the publish body by hand: one JSON object per label, then the article fields,
        // then userId from the login state.
        JSONObject jsonObject = new JSONObject();
        ArrayList<IndexLableLetterBean> labels = body.getLabels();
        try {
            JSONArray jsonArray = new JSONArray();
            for (IndexLableLetterBean bean : labels) {
                JSONObject labelJson = new JSONObject();
                labelJson.put("lable", bean.getLable());
                // newsId is always sent as an empty string for each label.
                labelJson.put("newsId", "");
                labelJson.put("picUrl", bean.getPicUrl());
                labelJson.put("referId", bean.getReferId());
                labelJson.put("type", bean.getType());
                jsonArray.put(labelJson);
            }
            jsonObject.put("categoryId", body.getCategoryId());
            jsonObject.put("content", body.getContent());
            jsonObject.put("coverPicture", body.getCoverPicture());
            jsonObject.put("coverPictureHd", body.getCoverPictureHd());
            jsonObject.put("imgUrl", body.getImgUrl());
            jsonObject.put("keywords", body.getKeywords());
            //标签
            jsonObject.put("labels",jsonArray);
            jsonObject.put("mediaType", body.getMediaType());
            jsonObject.put("pageViews", body.getPageViews());
            jsonObject.put("playUrl", body.getPlayUrl());
            jsonObject.put("preview", body.getPreview());
            jsonObject.put("releaseSource", body.getReleaseSource());
            jsonObject.put("sportType", body.getSportType());
            jsonObject.put("title", body.getTitle());
            // The uid is sent as a string, whatever type LoginManager returns.
            jsonObject.put("userId", String.valueOf(LoginManager.getUid()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
       // asObject(Response.class) returns the whole response envelope, so the caller checks
       // success itself.
       return getApi(RxHttp.postJson(getBaseUrl() + INFO_INDEX_NEWS_RELEASE))
                .setJsonParams(jsonObject.toString())
                .asObject(Response.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(scopeCallback::onSuccess, (OnError) info -> {
                    scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    /**
     * 分类
     * @param scopeCallback
     * @return
     */
    public Disposable getCategoryList(ScopeCallback<String> scopeCallback) {
        // The category data arrives as a raw String for the caller to parse.
        return getApi(RxHttp.get(getBaseUrl() + INFO_INDEX_NEWS_RELEASE_CATEGORY))
                .asResponse(String.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(scopeCallback::onSuccess, (OnError) info -> {
                    scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    public Disposable getNewComments(String newsID, String orderField, int pageNum, int pageSize, ApiCallback<CommentBean> callback) {
        // Not lifecycle-bound: the request runs on the SchedulersUtils scheduler and results come
        // back on the main thread, so the caller must dispose the returned Disposable when its
        // screen ends. microVideo is always sent as true.
        return getApi(RxHttp.get(getBaseUrl() + INFO_NEWS_COMMENTS))
                .add("newsId", newsID)
                .add("orderField", orderField)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("microVideo", true)
                .asResponse(CommentBean.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) info -> {
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    /**
     * Posts to the same endpoint as the long saveComment, but type is always 2 and only
     * commentType, content and newsId are set.
     */
    public Disposable saveComment(String commentType, String commentsString, String newsId, String replId, ApiCallback<PublishCommentResBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commentType", commentType);
            jsonObject.put("content", commentsString);
            jsonObject.put("newsId", newsId);
            jsonObject.put("type", 2);
            // replyId is sent only when non-empty, so a top-level comment carries no replyId key
            // at all.
            if (!TextUtils.isEmpty(replId)) {
                jsonObject.put("replyId", replId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.postJson(getBaseUrl() + INFO_SAVE_COMMENT))
                .setJsonParams(jsonObject.toString())
                .asResponse(PublishCommentResBean.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) info -> {
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    public void getAddFriend(ScopeCallback<ActRule> callback){

        // Builds the request through a new InforMationHttpApi instance's getApi, with the path
        // written inline, and delivers on the main thread bound to the callback owner.
        new InforMationHttpApi().getApi(RxHttp.get(getBaseUrl() + "/qiutx-usercenter/activity/v1/get/rule"))
                .asResponse(ActRule.class)
                .as(RxLife.asOnMain(callback.getOwner())).subscribe(callback::onSuccess, (OnError) error->{
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
        });
    }
}
