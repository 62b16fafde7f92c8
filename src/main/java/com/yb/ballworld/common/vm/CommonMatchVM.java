/*
 * Loads match details, the match survey and voting, and adds or removes follows for matches,
 * players and teams, publishing each outcome into its own LiveDataWrap field. Every method builds
 * an RxHttp request on the base URL, runs it on a background scheduler, switches to the main
 * thread and registers the subscription through onScopeStart. Success goes to setData, and
 * failures routed through OnError go to setError on the same field. The methods share no state
 * apart from these holders, so calls can come in any order, and each observer must watch the field
 * that matches its request.
 */
package com.yb.ballworld.common.vm;

import android.app.Application;

import capture.utils.SchedulersUtils;

import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.MatchSurvey;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.data.bean.MatchInfo;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.manager.LoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseParser;

public class CommonMatchVM extends BaseViewModel {
    /**
     * Holds match details; both its data and its errors carry the timer-refresh flag, so observers
     * can tell polling results from first loads.
     */
    public LiveDataWrap<MatchInfo> getMatchInfoResult = new LiveDataWrap<>();
    /**
     * Publishes the vote type that was sent, not anything from the server response.
     */
    public LiveDataWrap<Integer> voteLiveData = new LiveDataWrap<>();
    public LiveDataWrap<MatchSurvey> matchSurveyLiveData = new LiveDataWrap<>();
    /**
     * The add and cancel holders publish the matchId passed in; the response body is ignored.
     */
    public LiveDataWrap<String> addCollectionResult = new LiveDataWrap<>();
    public LiveDataWrap<String> cancelCollectionResult = new LiveDataWrap<>();
    /**
     * The team and player holders publish the raw parsed response string.
     */
    public LiveDataWrap<String> getCompetitionTeamCollectResult = new LiveDataWrap<>();
    public LiveDataWrap<String> getPlayerCollectResult = new LiveDataWrap<>();

    public CommonMatchVM(Application application) {
        super(application);
    }
    /**
     * The single-argument form treats the load as a first load, not a timer refresh.
     */
    public void getMatchInfo(String matchId) {
        getMatchInfo(matchId, false);
    }
    public void getMatchInfo(String matchId, boolean isTimerRefresh) {
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + "/dqiu-esport-score/data/api/v1/matche")) //比赛详情
                .add("matchId", matchId)
                .asParser(new ResponseParser<MatchInfo>() {
                })
                .map(new Function<MatchInfo, MatchInfo>() {
                    @Override
                    public MatchInfo apply(MatchInfo matchInfo) throws Exception {
                        // Writes the shared static LiveHttpApi.liveType on every response that
                        // reaches this map, before the null check.
                        LiveHttpApi.liveType = 7;
                        // A null response is replaced by an empty MatchInfo, so the subscriber
                        // receives an object rather than null.
                        if (matchInfo == null) {
                            return new MatchInfo();
                        }
                        // A missing id list becomes an empty one, so the range rebuild below is
                        // skipped and observers get an empty list instead of null.
                        if (matchInfo.getBattleIds() == null) {
                            matchInfo.setBattleIds(new ArrayList<>());
                        }
                        // Rebuild the battle ids as a continuous range from matchId + "1" up to the largest id
                        List<String> battleIds = matchInfo.getBattleIds();
                        // Each id is parsed to a long with StringParser.toLong, so they can be
                        // sorted numerically rather than as text.
                        List<Long> battleIdValues = new ArrayList<>();
                        for (String battleId : battleIds) {
                            battleIdValues.add(StringParser.toLong(battleId));
                        }
                        if (!battleIdValues.isEmpty()) {
                            // Ascending sort, so the last element is the largest id; only that
                            // maximum is used afterwards.
                            Collections.sort(battleIdValues, new Comparator<Long>() {
                                @Override
                                public int compare(Long o1, Long o2) {
                                    return Long.compare(o1, o2);
                                }
                            });
                            // Example: matchId "42" and ids ["423","421"] give start 421 and end
                            // 423, and the list becomes ["421","422","423"]. Gaps are filled and
                            // the original entries are discarded. If end is below start, the loop
                            // never runs and the list ends up empty.
                            long matchStart = StringParser.toLong(matchInfo.getMatchId() + "1");
                            long end = battleIdValues.get(battleIdValues.size() - 1);
                            List<String> matchIds = new ArrayList<>();
                            for (long i = matchStart; i <= end; i++) {
                                matchIds.add(String.valueOf(i));
                            }
                            matchInfo.setBattleIds(matchIds);
                        }

                        return matchInfo;
                    }
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchInfo -> {
                    Logan.w2("getMatchInfo",matchInfo);
                    // Stores the refresh flag on the object itself as well as passing it to
                    // setData.
                    if (matchInfo != null){
                        matchInfo.setTimeRefresh(isTimerRefresh);
                    }
                    getMatchInfoResult.setData(matchInfo,isTimerRefresh);
                }, (OnError) info -> {
                    Logan.w2("getMatchInfo",info);
                    // Errors also carry the refresh flag, so a failed poll can be handled
                    // differently from a failed first load.
                    getMatchInfoResult.setError(info.getErrorCode(), info.getErrorMsg(),isTimerRefresh);
                }));
    }

    public void getMatchSurvey(String matchId) {
        // asResponse unwraps the reply into a MatchSurvey and posts it unchanged to
        // matchSurveyLiveData.
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + "/qiutx-score/match/getMatchSurvey"))
                .add("matchId", matchId)
                .asResponse(MatchSurvey.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchSurvey -> {
                    matchSurveyLiveData.setData(matchSurvey);
                }, (OnError) info -> {
                    matchSurveyLiveData.setError(info.getErrorCode(), info.getErrorMsg());
                }));
    }

    public void vote(String matchId, int type) {
        // Sends the match, the current user id from LoginManager and the chosen type. On success
        // it publishes that same type, so the UI knows which option was recorded.
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + "/qiutx-score/match/setMatchSurveyVote"))
                .add("matchId", matchId)
                .add("userId", LoginManager.getUid())
                .add("type", type)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchSurvey -> {
                    voteLiveData.setData(type);
                }, (OnError) info -> {
                    voteLiveData.setError(info.getErrorCode(), info.getErrorMsg());
                }));
    }

    /**
     * 收藏球员
     */

    public void playerCollectionReq(String id, int sportId, boolean isAddFlag) {
        //id	True	填球员Id / 球队Id
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + (isAddFlag ?
                "/dqiu-esport-score/data/api/v1/player/follow/add"//添加收藏
                :
                "/dqiu-esport-score/data/api/v1/player/follow/cancel")))//取消收藏
                .add("id", id)
                .add("sportId", sportId)
                .asParser(new ResponseParser<String>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // isAddFlag selects the add or the cancel path, but both outcomes land in
                    // getPlayerCollectResult, so observers cannot tell them apart from the field
                    // alone. This method and the team one use Schedulers.io() rather than
                    // SchedulersUtils.getScheduler().
                    getPlayerCollectResult.setData(s);
                }, (OnError) info -> {
                    getPlayerCollectResult.setError(info.getErrorCode(), info.getErrorMsg());
                }));
    }

    /**
     * 球队收藏
     */

    public void competitionTeamCollectionReq(int id, int sportId, boolean isAddFlag) {
        // id	True	填球员Id / 球队Id
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + (isAddFlag ?
                "/dqiu-esport-score/data/api/v1/team/follow/add"//添加收藏
                :
                "/dqiu-esport-score/data/api/v1/team/follow/cancel")))//取消收藏
                .add("id", id)
                .add("sportId", sportId)
                .asParser(new ResponseParser<String>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Mirrors the player request but takes an int id; add and cancel results share
                    // getCompetitionTeamCollectResult.
                    getCompetitionTeamCollectResult.setData(s);
                }, (OnError) info -> {
                    getCompetitionTeamCollectResult.setError(info.getErrorCode(), info.getErrorMsg());
                }));
    }

    public void addCollection(int matchType, String matchId) {
        // Sends game as matchType together with matchId.
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + "/dqiu-esport-score/data/api/v1/follow/add"))
                .add("game", matchType)
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    addCollectionResult.setData(matchId);
                }, (OnError) info -> {
                    addCollectionResult.setError(info.getErrorCode(), info.getErrorMsg());
                }));

    }

    public void cancelCollection(int matchType, String matchId) {
        // Mirrors addCollection on the cancel path. It reports to a separate holder, so add and
        // cancel observers stay distinct.
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + "/dqiu-esport-score/data/api/v1/follow/cancel"))
                .add("game", matchType)
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    cancelCollectionResult.setData(matchId);
                }, (OnError) info -> {
                    cancelCollectionResult.setError(info.getErrorCode(), info.getErrorMsg());
                }));
    }
}
