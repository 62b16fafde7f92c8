/*
 * Loads the match list for a score screen and publishes each result through LiveDataWrap fields,
 * some of them inherited from BaseScoreVM. getMatchDataList adds userId (when a user id is
 * present) and isFormated to the params, fires the static-info and extends requests, and merges
 * the list, period and odds streams into one subscription handled by MatchConsumer. For sportType
 * 1 it also requests events. The period, odds, static-info and extends requests can also be run on
 * their own. Static-info and extends timer refreshes are skipped within three minutes of the last
 * non-empty result, whose time is kept per sport in the repositories.
 */
package com.dq17.ballworld.score.ui.match.scorelist.vm;

import android.app.Application;

import capture.utils.SchedulersUtils;

import com.bfw.lib.preloader.entity.PreloaderResult;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dq17.ballworld.score.ui.match.manager.ScoreDataManager;
import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.baselib.repository.MatchExtendsRepository;
import com.yb.ballworld.baselib.repository.StaticInfoRepository;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class ScoreListVM extends BaseScoreVM {

    /**
     * 比赛数据列表-实时获取接口
     */
    public LiveDataWrap<MatchScheduleTodayResponse> matchDataListResult = new LiveDataWrap<>();
    /**
     * 比赛数据列表-本地缓存数据
     */
    public LiveDataWrap<List<MultiItemEntity>> matchCacheDataResult = new LiveDataWrap<>();

    public ScoreListVM(@androidx.annotation.NonNull Application application) {
        super(application);
    }

    /**
     * 处理预加载结果
     */
    public void handlerMatchResponse(PreloaderResult<MatchScheduleTodayResponse> preloaderResult, RefreshType type) {
        // Preloaded results go to the same live data as a network fetch, so observers treat both
        // the same way, including the refresh type.
        if (preloaderResult.isSucceed())
            matchDataListResult.setData(preloaderResult.getData(), type);
        else
            matchDataListResult.setError(preloaderResult.getCode(), preloaderResult.getMsg(), type);
    }

    /**
     * 获取比赛列表数据
     */
    public void getMatchDataList(Map<String, Object> params, final RefreshType type) {
        // A null map is replaced so the puts below work; a non-null map is the caller's own and is
        // changed in place.
        if (params == null) params = new HashMap<>();
        // userId is sent only when the uid is non-null and positive; with a null or zero uid the
        // request goes without it.
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            params.put("userId", BaseHttpApi.getUid());
        }
        params.put("isFormated", 1);

        // The raw string body is turned into list data by MatchListResponseFunction, which gets
        // the sport type read from the same params.
        Observable dataListObservable = matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + "/qiutx-score/v10/queryAllByStatus"))
                .add(params)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(new MatchListResponseFunction(false, getSportType(params)));
        // These run before the merge and use the same map, so they also carry userId and
        // isFormated; their results never reach matchDataListResult.
        getMatchDataListStaticInfo(params, type);
        getMatchDataListExtends(params, type);

        // Period and odds failures are replaced by empty responses, so only a failure of the list
        // stream, or one raised in the consumer, reaches onError. merge passes on items as they
        // arrive, so MatchConsumer receives all three response types in no fixed order.
        onScopeStart(Observable.merge(dataListObservable,
                getPeriodObservable(params).onErrorResumeNext(Observable.just(MatchListPeriodAndStatsResponseFunction.buildEmpty())),
                getOddsObservable(params).onErrorResumeNext(Observable.just(MatchListOddsResponseFunction.buildEmpty())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MatchConsumer(params.toString(), matchDataListResult, matchDataListOddsResult, type),
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                // Errors are reported on the main list live data with the caller's
                                // refresh type.
                                matchDataListResult.setError(error.getErrorCode(), error.getErrorMsg(), type);
                            }
                        }));

        /**--------单独接口数据--------**/
        if (getSportType(params) == 1) {
            // Events are requested only when getSportType returns 1, and only after the merged
            // requests have started.
            getMatchDataListEvents(params, type);
        }
    }

    //缓存数据
    public void getMatchCacheData(int sportType, int showMatchType) {
        // The empty string only triggers the chain: the cache lookup in map runs on the single
        // scheduler, and the result is set on the main thread while the subscription is tied to
        // this view model's lifecycle.
        Observable.just("")
                .subscribeOn(Schedulers.single())
                .map(s -> {
                    // showMatchType 1, 2 and 3 pick the going, upcoming and finished-and-unknown
                    // lists; any other value yields an empty list, which is still published.
                    if (showMatchType == 1) {
                        return ScoreDataManager.getScoreDataManager(sportType).getGoingDataList();
                    } else if (showMatchType == 2) {
                        return ScoreDataManager.getScoreDataManager(sportType).getUncomingDataList();
                    } else if (showMatchType == 3) {
                        return ScoreDataManager.getScoreDataManager(sportType).getFinishedAndUnknownDataList();
                    } else {
                        return new ArrayList<>();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    matchCacheDataResult.setData(result);
                });
    }

    /**
     * 获取比赛半场信息&统计分析数据（单独刷新接口）
     */
    public void getMatchDataListPeriod(Map<String, Object> params, final RefreshType type) {
        if (params == null) params = new HashMap<>();
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            params.put("userId", BaseHttpApi.getUid());
        }
        params.put("isFormated", 1);
        // Unlike the merged path in getMatchDataList, a period failure here is not swapped for an
        // empty response but reported on matchDataListAssistResult.
        Observable<MatchListPeriodAndStatsResponse> observable = getPeriodObservable(params);
        onScopeStart(observable
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    matchDataListAssistResult.setData(result, type);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        matchDataListAssistResult.setError(error.getErrorCode(), error.getErrorMsg(), type);
                    }
                })
        );
    }

    /**
     * 获取赔率数据（单独刷新接口）
     */
    public void getMatchDataListOdds(Map<String, Object> params, final RefreshType type) {
        if (params == null) params = new HashMap<>();
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            params.put("userId", BaseHttpApi.getUid());
        }
        params.put("isFormated", 1);
        // As with period, an odds failure here reaches the error callback and is set on
        // matchDataListOddsResult.
        Observable<MatchListOddsResponse> observable = getOddsObservable(params);
        onScopeStart(observable
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    matchDataListOddsResult.setData(result, type);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        matchDataListOddsResult.setError(error.getErrorCode(), error.getErrorMsg(), type);
                    }
                })
        );
    }

    /**
     * 获取赛程静态数据（单独刷新接口，定时刷新时三分钟内不重复请求）
     */
    public void getMatchDataListStaticInfo(Map<String, Object> params, final RefreshType type) {
        if (params == null) params = new HashMap<>();
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            params.put("userId", BaseHttpApi.getUid());
        }
        params.put("isFormated", 1);
        int sportType = getSportType(params);

        // Only TIMER_LOADING is throttled. For example, a last update 100000 ms ago gives 100000 <
        // 180000, so the call returns. A stored time of 0 means no update yet, so the request goes
        // ahead; other refresh types always request.
        if (type == RefreshType.TIMER_LOADING) {
            long lastUpdateTime = StaticInfoRepository.getLastUpdateTime(sportType);
            if (System.currentTimeMillis() - lastUpdateTime < 180000L
                    && lastUpdateTime > 0)
                return;
        }
        Observable<MatchListStaticInfoResponse> observable = getStaticInfoObservable(params);
        onScopeStart(observable
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // The time is stored only for a non-empty list, so an empty or null response
                    // leaves the window unstarted and the next timer tick tries again.
                    if (result == null || result.dataList == null || result.dataList.size() <= 0)
                        return;
                    StaticInfoRepository.setLastUpdateTime(sportType, System.currentTimeMillis());
                }, new OnError() {
                    // Errors are dropped and the stored time is not updated, so the next timer
                    // refresh requests again.
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        //静态数据异常暂不做处理
                    }
                })
        );
    }

    /**
     * 获取赛程拓展数据（单独刷新接口，定时刷新时三分钟内不重复请求）
     */
    public void getMatchDataListExtends(Map<String, Object> params, final RefreshType type) {
        if (params == null) params = new HashMap<>();
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            params.put("userId", BaseHttpApi.getUid());
        }
        params.put("isFormated", 1);
        int sportType = getSportType(params);

        // Same three-minute rule as static info, but with its own per-sport time in
        // MatchExtendsRepository, so the two throttle separately.
        if (type == RefreshType.TIMER_LOADING) {
            long lastUpdateTime = MatchExtendsRepository.getLastUpdateTime(sportType);
            if (System.currentTimeMillis() - lastUpdateTime < 180000L
                    && lastUpdateTime > 0) {
                return;
            }
        }
        onScopeStart(getExtendsObservable(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    if (result == null || result.dataList == null || result.dataList.size() <= 0)
                        return;
                    // Only non-empty results start a new three-minute window for this sport.
                    MatchExtendsRepository.setLastUpdateTime(sportType, System.currentTimeMillis());
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        //拓展数据异常暂不做处理
                    }
                })
        );
    }

}
