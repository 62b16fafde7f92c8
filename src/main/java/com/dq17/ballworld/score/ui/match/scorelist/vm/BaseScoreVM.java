/*
 * Builds one Observable per side request through request(), which POSTs the params as a JSON body
 * to the base URL plus a path, reads the answer as a String and subscribes on SchedulersUtils'
 * scheduler. The get…Observable methods only add parsing and leave subscribing to the caller.
 * getMatchDataListEvents subscribes itself and reports to matchDataListEventsResult.
 */
package com.dq17.ballworld.score.ui.match.scorelist.vm;

import android.app.Application;

import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListEventsResponse;
import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.Map;

import capture.utils.SchedulersUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/**
 * The score list's side requests, each POSTing the list's parameters as JSON: corners and cards,
 * odds, static data, extends data and football incidents.
 */
public class BaseScoreVM extends BaseViewModel {
    /**
     * One API helper shared by every request of this view model.
     */
    protected BaseHttpApi matchHttpApi = new BaseHttpApi();

    public LiveDataWrap<MatchListOddsResponse> matchDataListOddsResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchListPeriodAndStatsResponse> matchDataListAssistResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchListEventsResponse> matchDataListEventsResult = new LiveDataWrap<>();

    public BaseScoreVM(Application application) {
        super(application);
    }

    /**
     * The "sportType" parameter; football (1) when there is none.
     */
    protected int getSportType(Map<String, Object> params) {
        // A null map or a missing key gives 1. Otherwise the value's text, from String.valueOf, is
        // passed to StringParser.toInt, so a number and a numeric string are read the same way.
        Object sportType = params == null ? null : params.get("sportType");
        return sportType == null ? 1 : StringParser.toInt(String.valueOf(sportType));
    }

    protected Observable<MatchListPeriodAndStatsResponse> getPeriodObservable(Map<String, Object> params) {
        // MatchListPeriodAndStatsResponseFunction turns a null parse into an empty list, so this
        // stream does not emit null.
        return request("/qiutx-score/v10/queryPeriodAndStats", params).map(new MatchListPeriodAndStatsResponseFunction());
    }

    protected Observable<MatchListOddsResponse> getOddsObservable(Map<String, Object> params) {
        return request("/qiutx-score/v10/queryOdds", params).map(new MatchListOddsResponseFunction());
    }

    protected Observable<MatchListStaticInfoResponse> getStaticInfoObservable(Map<String, Object> params) {
        // Uses a new Gson on each call. A malformed body throws and ends the stream with an error.
        return request("/qiutx-score/v10/queryStaticInfo", params).map(json -> new Gson().fromJson(json, MatchListStaticInfoResponse.class));
    }

    protected Observable<MatchListExtendsResponse> getExtendsObservable(Map<String, Object> params) {
        return request("/qiutx-score/v10/queryExtends", params).map(json -> new Gson().fromJson(json, MatchListExtendsResponse.class));
    }

    /**
     * Football incidents (goals, cards) of the listed matches, to matchDataListEventsResult.
     */
    public void getMatchDataListEvents(Map<String, Object> params, final RefreshType type) {
        // The call is sent only on subscription. The result is parsed on the request scheduler,
        // then handed to the main thread, and RxLife binds the subscription to this view model.
        // Both the result and the error carry the caller's RefreshType, so the observer can tell a
        // first load from a timer refresh.
        onScopeStart(request("/qiutx-score/v10/queryEvents", params)
                .map(json -> new Gson().fromJson(json, MatchListEventsResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(result -> matchDataListEventsResult.setData(result, type), new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        // Any failure, whether network or parse, ends here with the error's code
                        // and message.
                        matchDataListEventsResult.setError(error.getErrorCode(), error.getErrorMsg(), type);
                    }
                }));
    }

    private Observable<String> request(String path, Map<String, Object> params) {
        // Nothing is sent until subscription, and subscribeOn puts the network call on
        // SchedulersUtils' scheduler rather than on the subscribing thread.
        return matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + path))
                .add(params)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler());
    }
}
