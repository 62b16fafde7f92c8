/*
 * Sends the micro-video requests (list pages, likes, favourites, deletion, author follows, view
 * counts) and file downloads through RxHttp, reporting each result to a callback on the main
 * thread. Methods taking a ScopeCallback bind the request to callback.getOwner() through
 * RxLife.asOnMain, so it is disposed when that owner's lifecycle ends. Methods taking an
 * ApiCallback instead subscribe on SchedulersUtils' scheduler, observe on the main thread and
 * return the Disposable for the caller to manage. followUser and unfollowUser expose the follow
 * calls to other modules through IInfoHttpAPIProvider, and getApiMap pairs request paths with
 * readable labels.
 */
package com.dq17.ballworld.micro_video.api;

import android.content.Context;

import capture.utils.SchedulersUtils;

import com.dq17.ballworld.micro_video.bean.MicroVideoResponse;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleDownloadCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.routerApi.IInfoHttpAPIProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.Response;

/**
 * @des 微视频相关Api
 */
public class MicroVideoApi extends BaseHttpApi implements IInfoHttpAPIProvider {

    /**
     * Nothing needs setting up here; the provider interface only requires the method to exist.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * The live module's follow, found through ARouter at "/INFORMATION/info_http_api_provider".
     */
    @Override
    public void followUser(int focusUserId, ScopeCallback callback) {
        // The numeric id is turned into text because postAttention fills it into the path
        // template; for example, 42 gives /qiutx-news/app/post/attention/42.
        postAttention(String.valueOf(focusUserId), callback);
    }

    @Override
    public void unfollowUser(int focusUserId, ScopeCallback callback) {
        postUnAttention(String.valueOf(focusUserId), callback);
    }

    //关注作者
    private static final String URL_MICRO_VIDEO_ATTENTION = "/qiutx-news/app/post/attention/%s";


    private static final String URL_MICRO_VIDEO_ATTENTION_CANCEL = "/qiutx-news/app/post/attention/%s/cancel";
    //获取微视频资讯列表
    public static final String URL_MICRO_VIDEO_HOME = "/qiutx-news/app/v2/micro/videor/page";
    //获取某个人微视频资讯列表
    public static final String URL_MICRO_VIDEO_ZONE = "/qiutx-news/app/query/video/personal";
    //新增微视频观看记录
    public static final String URL_MICRO_SCAN_COUNT_ADD = "/qiutx-news/app/micro/views/%s";
    //microId  发布微视频点赞
    public static final String URL_MICRO_VIDEO_LIKE = "/qiutx-news/app/news/like/%s";
    //取消点赞 ${microId}
    public static final String URL_MICRO_VIDEO_UNLIKE = "/qiutx-news/app/news/unlike/%s";
    //删除  ${microId}
    public static final String URL_MICRO_VIDEO_DELETE = "/qiutx-news/app/news/delete/%s";
    //微视频收藏  /qiutx-news/app/news/favorites/{microId}
    public static final String URL_MICRO_VIDEO_FAVORITES = "/qiutx-news/app/news/favorites/%S";
    //微视频取消收藏  /qiutx-news/app/news/favorites/removeConcerns/{microId}
    public static final String URL_MICRO_VIDEO_UNFAVORITES = "/qiutx-news/app/news/favorites/removeConcerns/%S";

    /**
     * Builds a new map on every call, from request path to a readable label. Some keys are the
     * full constants, so the URL_MICRO_SCAN_COUNT_ADD key still carries its literal %s. The like,
     * unlike, favourites and attention entries use path stems without the id part.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> apiMap = new HashMap<>();
        apiMap.put(URL_MICRO_VIDEO_HOME, "微视频首页");
        apiMap.put("/qiutx-news/app/news/like", "双击点赞");
        apiMap.put("/qiutx-news/app/news/unlike", "取消点赞");
        apiMap.put(URL_MICRO_VIDEO_DELETE, "删除微视频");
        apiMap.put("/qiutx-news/app/news/favorites", "微视频收藏");
        apiMap.put("/qiutx-news/app/news/favorites/removeConcerns", "微视频取消收藏");
        apiMap.put("/qiutx-news/app/post/attention", "关注微视频作者");
        apiMap.put(URL_MICRO_VIDEO_ZONE, "微视频个人空间");
        apiMap.put(URL_MICRO_SCAN_COUNT_ADD, "微视频浏览量");
        return apiMap;
    }


    /**
     * 获取微视频列表
     */
    public Disposable getHomeVideo(Map<String, String> pageMap, JSONArray notIds, ScopeCallback<MicroVideoResponse> scopeCallback) {
        // A null page map is replaced by an empty one, so add(pageMap) still has a map to add and
        // the body then carries only notIds.
        if (pageMap == null) {
            pageMap = new HashMap<>();
        }

        // Only this call and getZoneVideo prefix getBaseUrl(); the others pass RxHttp the
        // formatted path alone. postJson sends pageMap's entries and the notIds array together as
        // one JSON body, and asResponse parses the reply into a MicroVideoResponse.
        return getApi(RxHttp.postJson(getBaseUrl() + URL_MICRO_VIDEO_HOME))
                .add(pageMap)
                .add("notIds", notIds)
                .asResponse(MicroVideoResponse.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(microVideoResponse -> {
                    scopeCallback.onSuccess(microVideoResponse);
                }, (OnError) errorInfo -> {
                    // The OnError cast lets the error lambda receive errorInfo, whose code and
                    // message are passed on unchanged.
                    scopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 微视频点赞
     */
    public void postLike(String microId, ScopeCallback<Response> scopeCallback) {
        // Returns nothing, so the caller holds no handle to this request; it ends on completion or
        // through the lifecycle binding.
        getApi(RxHttp.postForm(String.format(URL_MICRO_VIDEO_LIKE, microId)))
                .asObject(Response.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(response -> {
                    scopeCallback.onSuccess(response);
                }, (OnError) errorInfo -> {
                    scopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 微视频 取消点赞
     */
    public Disposable postUnlike(String microId, ApiCallback<Response> callback) {
        // A null id is replaced by an empty string, so the path becomes
        // /qiutx-news/app/news/unlike/ instead of containing the text null. With no lifecycle
        // binding, disposing the returned Disposable is the only way to stop a pending callback.
        return getApi(RxHttp.postForm(String.format(URL_MICRO_VIDEO_UNLIKE, microId == null ? "" : microId)))
                .asObject(Response.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    callback.onSuccess(response);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 删除
     */
    public void postDelete(String microId, ScopeCallback<Response> scopeCallback) {
        // Follows the same pattern as postLike: a form POST, the reply parsed as Response, and the
        // callback tied to the owner's lifecycle.
        getApi(RxHttp.postForm(String.format(URL_MICRO_VIDEO_DELETE, microId)))
                .asObject(Response.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(response -> {
                    scopeCallback.onSuccess(response);
                }, (OnError) errorInfo -> {
                    scopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 收藏
     */
    public void postFavorites(String microId, ScopeCallback<Response> scopeCallback) {
        // The favourites templates use %S, which upper-cases the filled value; for example,
        // microId ab12 yields /qiutx-news/app/news/favorites/AB12.
        getApi(RxHttp.postForm(String.format(URL_MICRO_VIDEO_FAVORITES, microId)))
                .asObject(Response.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(
                        // 请求成功回调，主线程
                        scopeCallback::onSuccess,
                        // 请求失败回调，主线程
                        (OnError) errorInfo -> {
                            scopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                        });
    }


    /**
     * 取消 收藏
     */
    public Disposable postUnFavorites(String microId, ApiCallback<Response> callback) {
        // Same null handling as postUnlike; under %S a null would otherwise appear in the path as
        // NULL.
        return getApi(RxHttp.postForm(String.format(URL_MICRO_VIDEO_UNFAVORITES, microId == null ? "" : microId)))
                .asObject(Response.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    callback.onSuccess(response);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 微视频空间
     */
    public Disposable getZoneVideo(Map<String, String> pageMap, ApiCallback<MicroVideoResponse> callback) {
        if (pageMap == null) {
            pageMap = new HashMap<>();
        }
        // This is a GET request, so pageMap's entries go out as query parameters, and asResponse
        // turns the reply into a MicroVideoResponse.
        return getApi(RxHttp.get(getBaseUrl() + URL_MICRO_VIDEO_ZONE))
                .add(pageMap)
                .asResponse(MicroVideoResponse.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    callback.onSuccess(response);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 关注作者
     */
    public Disposable postAttention(String concernedAccount, ScopeCallback<Response> callback) {
        // concernedAccount is inserted as given, so a null produces
        // /qiutx-news/app/post/attention/null.
        return getApi(RxHttp.postForm(String.format(URL_MICRO_VIDEO_ATTENTION, concernedAccount)))
                .asObject(Response.class)
                //自动管理请求的生命周期
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> {
                    callback.onSuccess(response);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 取消关注
     */
    public Disposable postUnAttention(String concernedAccount, ScopeCallback<Response> callback) {
        return getApi(RxHttp.postForm(String.format(URL_MICRO_VIDEO_ATTENTION_CANCEL, concernedAccount)))
                .asObject(Response.class)
                //自动管理请求的生命周期
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> {
                    callback.onSuccess(response);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 新增微视频观看记录
     */
    public Disposable addMicroVideoScanCount(String microId, ScopeCallback<Response> callback) {
        // The view record is sent as a GET with the id in the path, unlike the POST used by the
        // other write calls.
        return getApi(RxHttp.get(String.format(URL_MICRO_SCAN_COUNT_ADD, microId)))
                .asObject(Response.class)
                //自动管理请求的生命周期
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> {
                    callback.onSuccess(response);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 通用文件下载
     *
     * @param url      下载地址
     * @param destPath 保存文件路径，包含文件名
     */
    public void download(String url, String destPath
            , LifecycleDownloadCallback<String> lifecycleDownloadCallback) {

        // Calls RxHttp directly without getApi, so the url is used exactly as passed. The filter
        // lets only the completed event through, and map hands its String result to onSuccess. Any
        // error is reported as code -1 with the fixed message 下载失败, and the throwable's details
        // are dropped.
        RxHttp.get(url)
                //以文件流的方式下载，并返回下载进度
                .asDownloadProgress(destPath)
                .observeOn(AndroidSchedulers.mainThread())  //切换到主线程
                //进度回调
                .doOnNext(progress -> {
                    // Runs on the main thread for every progress event, including the final
                    // completed one, before the filter is applied.
                    lifecycleDownloadCallback.progress(progress);
                })
                //对最终结果进行过滤，只有进度完成了，才会接下面的代码
                .filter(Progress::isCompleted)
                //获取下载好的文件
                .map(Progress::getResult)
                .as(RxLife.as(lifecycleDownloadCallback.getOwner()))
                //订阅监听
                .subscribe(s -> {
                    //下载成功
                    lifecycleDownloadCallback.onSuccess(s);
                }, throwable -> {
                    //下载失败
                    lifecycleDownloadCallback.onFailed(-1, "下载失败");
                });
    }

}
