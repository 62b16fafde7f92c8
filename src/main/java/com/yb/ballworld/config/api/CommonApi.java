/*
 * Builds HTTP calls through the inherited getApi to fetch banners by position and to post a
 * bandwidth report. getBanner comes in two forms. The callback form subscribes itself, delivers
 * results on the Android main thread and returns the Disposable so the caller can cancel. The
 * Observable form only sets the SchedulersUtils scheduler, which leaves subscribing and the
 * observe thread to the caller.
 */
package com.yb.ballworld.config.api;

import capture.utils.SchedulersUtils;

import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.manager.LoginManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import rxhttp.RxHttp;

public class CommonApi extends BaseHttpApi {
    /**
     * 获取横幅信息
     */
    public final static String URL_COMMON_BANNER = "/qiutx-news/banner/find/position";

    /**
     * Unlike the banner path, this relative path is joined to getBaseUrl() explicitly in
     * postBandWidthReport.
     */
    public final static String URL_BANDWIDTH_REPORT = "/qiutx-support/client/live/source/bandwidth/report";

    /**
     * 获取横幅
     *
     * @param bannerType 轮播图位置
     * @param callback   回调
     * @return Disposable
     */
    public Disposable getBanner(int bannerType, ApiCallback<List<CommonBannerInfo>> callback) {
        // Sends the fixed client value "APP/H5" together with the requested position, and parses
        // the response as a list of CommonBannerInfo.
        return getApi(RxHttp.get(URL_COMMON_BANNER))
                .add("client", "APP/H5")
                .add("position", bannerType)
                .asResponseList(CommonBannerInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 获取横幅
     *
     * @param bannerType 轮播图位置
     * @return Observable
     */
    public Observable<List<CommonBannerInfo>> getBanner(int bannerType) {
        // Builds the same request as the callback version but omits observeOn, so results arrive
        // on whatever thread the subscriber chooses.
        return getApi(RxHttp.get(URL_COMMON_BANNER))
                .add("client", "APP/H5")
                .add("position", bannerType)
                .asResponseList(CommonBannerInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler());
    }

    public void postBandWidthReport(int liveType, int anchorId, int matchId, String tournamentId, long bandwidth) {
        // Fire-and-forget: it returns nothing and ignores both result and error. anchorId is added
        // only when it is non-zero, so for anchorId 0 the field is omitted, while matchId 0 is
        // still sent.
        getApi(RxHttp.postJson(getBaseUrl() + URL_BANDWIDTH_REPORT))
                .add("bandwidthConsumption", bandwidth)
                .add("deviceId", AppUtils.getDeviceId32())
                .add("liveType", liveType)
                .add("matchId", matchId)
                .add("anchorId", anchorId, anchorId != 0)
                .add("tournamentId", tournamentId)
                .add("userId", LoginManager.getUid())
                .asResponse(String.class)
                .subscribe(s -> {

                }, (OnError) error -> {

                });
    }
}
