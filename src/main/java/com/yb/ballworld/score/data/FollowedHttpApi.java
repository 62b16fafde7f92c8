/*
 * Sends match follow and unfollow requests and keeps the local FollowedRepository in step with
 * them: a row is saved or deleted only after the server answers with code 200. matchAttention
 * pulls the followed-match list and reconciles it with the stored rows. The remaining methods send
 * task and anchor requests and hand each result to a callback. Methods that take a
 * LifecycleCallback pass the chain through RxLife.asOnMain with the callback's owner, so results
 * arrive on the main thread and are bound to that owner. The ApiCallback overloads subscribe
 * directly, so the returned Disposable is the only handle for stopping them.
 */
package com.yb.ballworld.score.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.anchor.RandomAnchorInfo;
import com.yb.ballworld.baselib.data.match.MatchOddsItemBean;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.entity.FollowedEntity;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.DomainCacheManager;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.data.bean.MissionAuthorBean;
import com.yb.ballworld.common.data.bean.MissionBaseBean;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.mission.MissionListBean;
import com.yb.ballworld.mission.MissionOtherBean;
import com.yb.ballworld.score.utils.YaPanTransformation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

/**
 * Every request is built by passing an RxHttp builder through the inherited getApi before
 * parameters and a parser are attached.
 */
public class FollowedHttpApi extends BaseHttpApi {
    /**
     * Prefix for the score-service paths; the task paths below carry their own service prefix
     * instead.
     */
    static final String PREFIX = "/qiutx-score";
    public static final String MATCH_FOLLOWED_ADD = PREFIX + "/user/match/followed/add";
    public static final String MATCH_FOLLOWED_CANCEL = PREFIX + "/user/match/followed/cancel";



    /**
     * Read with a GET by matchAttention, with sportType, page, sortType and userId as query
     * parameters.
     */
    public static final String MATCH_ATTENTION = PREFIX + "/v9/match/att";
    //随机主播推荐
    private static final String RANDOM_ANCHOR_URL = "/v1/find/random/anchor";
    /**
     * The two anchor paths are relative: they are appended to DomainCacheManager's live base URL,
     * not resolved like the other paths.
     */
    private static final String RANDOM_REAL_ANCHOR_URL = "/v1/find/random/realanchor";
    //用戶任務
    private static final String MISSION_URL = "/qiutx-usercenter/usercheckin/checkInAndGetInfo170";
    //任务列表
    private static final String MISSION_LIST_URL = "/qiutx-usercenter/taskconfig/findList";
    //任务邀请好友
    private static final String MISSION_ADD_FRIEND_URL = "/qiutx-news/shorturl";
    //用户作者
    private static final String MISSION_AUTHOR_LIST = "/qiutx-usercenter/app/taskconfig/getReleaseAuthorList";
    //接口路径与名称的对应表
    public static HashMap<String, String> getApiMap() {
        // A new map is built on each call and holds only the three follow endpoints, so a lookup
        // for a task or anchor path returns null.
        HashMap<String, String> map = new HashMap<>();
        map.put(MATCH_FOLLOWED_ADD, "赛事关注");
        map.put(MATCH_FOLLOWED_CANCEL, "赛事关注取消");
        map.put(MATCH_ATTENTION, "赛事关注列表");
        return map;
    }


    /**
     * Sets only userId and matchId, and matchType and count do not change the result; when
     * getUid() is null the user id is stored as "" rather than "null".
     */
    private static FollowedEntity buildFollowedEntity(int matchId, int matchType, int count) {
        FollowedEntity vo = new FollowedEntity();
        vo.setUserId(getUid() == null ? "" : getUid() + "");
        vo.setMatchId(matchId + "");
        return vo;
    }

    /**
     * A user-keyed row has a blank deviceId, and matchType is stored as a string in sportType, so
     * matchType 1 becomes "1".
     */
    private FollowedEntity buildFollowed4User(int matchId, int matchType, String userId, String leagueId) {
        FollowedEntity entity = new FollowedEntity();
        entity.setSportType(matchType + "");
        entity.setUserId(userId);
        entity.setDeviceId("");
        entity.setLeagueId(leagueId);
        entity.setMatchId(matchId + "");
        return entity;
    }

    /**
     * The device-keyed counterpart has a blank userId, so the two kinds of row are told apart by
     * which id is filled.
     */
    private FollowedEntity buildFollowed4Device(int matchId, int matchType, String deviceId, String leagueId) {
        FollowedEntity entity = new FollowedEntity();
        entity.setSportType(matchType + "");
        entity.setUserId("");
        entity.setDeviceId(deviceId);
        entity.setLeagueId(leagueId);
        entity.setMatchId(matchId + "");
        return entity;
    }

    /**
     * The userId field carries whichever id the caller passes; the device variants pass the device
     * id here. If put throws, the stack trace is printed and the fields already set are still
     * sent. The observable is cold, so nothing is posted until it is subscribed, and the request
     * then runs on the computation scheduler.
     */
    public Observable<Response> buildAddObservable(String userId, int matchId, int matchType) {
        JSONObject object = new JSONObject();
        try {
            object.put("matchId", matchId);
            object.put("userId", userId);
            object.put("matchType", matchType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.postJson(MATCH_FOLLOWED_ADD))
                .setJsonParams(object.toString())
                .subscribeOnComputation()
                .asObject(Response.class);
    }

    /**
     * Same body shape as the add request, posted to the cancel endpoint.
     */
    public Observable<Response> buildCancelObservable(String userId, int matchId, int matchType) {
        JSONObject object = new JSONObject();
        try {
            object.put("matchId", matchId);
            object.put("userId", userId);
            object.put("matchType", matchType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.postJson(MATCH_FOLLOWED_CANCEL))
                .setJsonParams(object.toString())
                .subscribeOnComputation()
                .asObject(Response.class);
    }

    /**
     * The local row is written only on code 200 and before onSuccess, so a listener that reads the
     * repository inside onSuccess already sees the new follow. A null response is reported as
     * onFailed(-1, ""). Transport or parse errors reach onFailed through OnError's code and
     * message.
     */
    public Disposable addFollowed4User(int matchId, int matchType, String leagueId, LifecycleCallback<Response<List<String>>> callback) {
        String userId = loadUserId();
        return buildAddObservable(userId, matchId, matchType)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> {
                    // Any other code is passed through unchanged, together with the server
                    // message, to onFailed, and no local row is written.
                    if (response != null && response.getCode() == 200) {
                        FollowedEntity entity = buildFollowed4User(matchId, matchType, userId, leagueId);
                        FollowedRepository.saveFollowed4User(entity, userId);
                        callback.onSuccess(response);
                    } else {
                        if(response!=null) {
                            callback.onFailed(response.getCode(), response.getMsg());
                        } else {
                            callback.onFailed(-1, "");
                        }
                    }
                }, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * On code 200 the local row matching matchId, userId and matchType is deleted before the
     * callback runs, so a failed cancel leaves the stored follow in place.
     */
    public Disposable cancelFollowed4User(int matchId, int matchType, LifecycleCallback<Response<String>> callback) {
        String userId = loadUserId();
        return buildCancelObservable(userId, matchId, matchType)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> {
                    if (response != null && response.getCode() == 200) {
                        FollowedRepository.deleteFollowed4User(matchId, userId, matchType);
                        callback.onSuccess(response);
                    } else {
                        if(response!=null) {
                            callback.onFailed(response.getCode(), response.getMsg());
                        } else {
                            callback.onFailed(-1, "");
                        }
                    }
                }, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Without RxLife and without an observeOn step, the callback runs on the thread that emits,
     * which follows from subscribeOnComputation, and is not tied to any lifecycle owner.
     */
    public Disposable addFollowed4Device(int matchId, int matchType, String leagueId, ApiCallback<Response<List<String>>> callback) {
        String deviceId = getDeviceId();
        return buildAddObservable(deviceId, matchId, matchType)
                .subscribe(response -> {
                    if (response != null && response.getCode() == 200) {
                        FollowedEntity entity = buildFollowed4Device(matchId, matchType, deviceId, leagueId);
                        FollowedRepository.saveFollowed4Device(entity, deviceId);
                        callback.onSuccess(response);
                    } else {
                        if(response!=null) {
                            callback.onFailed(response.getCode(), response.getMsg());
                        } else {
                            callback.onFailed(-1, "");
                        }
                    }
                }, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * The lifecycle-bound version of the device cancel: the result is delivered on the main thread
     * and bound to callback.getOwner().
     */
    public Disposable cancelFollowed4Device(int matchId, int matchType, LifecycleCallback<Response<String>> callback) {
        String deviceId = getDeviceId();
        return buildCancelObservable(deviceId, matchId, matchType)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> {
                    if (response != null && response.getCode() == 200) {
                        FollowedRepository.deleteFollowed4Device(matchId, deviceId, matchType);
                        callback.onSuccess(response);
                    } else {
                        if(response!=null) {
                            callback.onFailed(response.getCode(), response.getMsg());
                        } else {
                            callback.onFailed(-1, "");
                        }
                    }
                }, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * An overload chosen by the callback's static type. With an ApiCallback, the repository delete
     * and the callbacks run off the main thread, as in addFollowed4Device.
     */
    public Disposable cancelFollowed4Device(final int matchId, final int matchType, ApiCallback<Response<String>> callback) {
        String deviceId = getDeviceId();
        return buildCancelObservable(deviceId, matchId, matchType)
                .subscribe(response -> {
                    if (response != null && response.getCode() == 200) {
                        FollowedRepository.deleteFollowed4Device(matchId, deviceId, matchType);
                        callback.onSuccess(response);
                    } else {
                        if(response!=null) {
                            callback.onFailed(response.getCode(), response.getMsg());
                        } else {
                            callback.onFailed(-1, "");
                        }
                    }
                }, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * 赛事关注列表
     */
    public Disposable matchAttention(int sportType, int page, int sortType) {
        // matchAttention gives no result to a caller. The server list is reconciled into
        // FollowedRepository, and the outcome is only written to the release log.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("sportType", sportType + "");
        paramMap.put("page", page + "");
        paramMap.put("sortType", sortType + "");
        String userId = "";
        String deviceId = "";
        // When logged out, the device id is sent under the same "userId" key, so the server sees
        // one parameter in both cases.
        if (LoginManager.isLogin()) {
            userId = loadUserId();
            paramMap.put("userId", userId + "");
        } else {
            deviceId = getDeviceId();
            paramMap.put("userId", deviceId + "");
        }
        // A millisecond timestamp tags the start, data and failure log lines of one request so
        // they can be matched in the shared log file.
        final String tag = System.currentTimeMillis()+"";
        if(AppendFile.openReleaseLog) {
            AppendFile.writeToMatchFollowedFile("[" + tag + "]" + ",start: --------------------------\n");
        }
        // Effectively-final copies let the map lambda tell the user branch from the device branch;
        // exactly one of them is non-empty only if the chosen id is.
        final String finalUserId = userId;
        final String finalDeviceId = deviceId;
        // There is no observeOn in this chain, so the map step, including every repository read
        // and write, runs on the computation scheduler and not on the main thread.
        return getApi(RxHttp.get(MATCH_ATTENTION))
                .add(paramMap)
                .subscribeOnComputation()
                .asResponseList(MatchScheduleListItemBean.class)
                .map(data->{
                    // A non-null list is treated as the full current follow set for this
                    // sportType; a null list takes the else branch, which clears every stored
                    // follow for that sport.
                    if(data!=null) {
                        for(int i=0; i< data.size(); i++) {
                            if (data.get(i).getOdds() != null) {
                                // The ovalueSlash value of the _1 and _121 odds items is replaced
                                // in place by YaPanTransformation.getValue, so the logged data
                                // holds the converted values.
                                MatchOddsItemBean deskOdds = data.get(i).getOdds()._1;
                                if (deskOdds != null) {
                                    // 盘口
                                    deskOdds.ovalueSlash = YaPanTransformation.getValue(deskOdds.ovalueSlash);
                                }

                                MatchOddsItemBean oddsItem = data.get(i).getOdds()._121;
                                if (oddsItem != null) {
                                    oddsItem.ovalueSlash = YaPanTransformation.getValue(oddsItem.ovalueSlash);
                                }
                            }
                        }
                        // list gathers only matches with no stored row, so saveFollowedAll does
                        // not duplicate existing ones, while matchIds gathers every returned id.
                        // Example: the server returns 5 and 7 and the store holds 5, so list gets
                        // only 7 and matchIds is ["5","7"].
                        List<FollowedEntity> list = new ArrayList<>();
                        List<String> matchIds = new ArrayList<>();
                        for(MatchScheduleListItemBean curItem : data) {
                            matchIds.add(String.valueOf(curItem.matchId));
                            // An empty finalUserId means the device id was chosen above, so
                            // device-keyed rows are looked up and built.
                            if (!TextUtils.isEmpty(finalUserId)) { //用户赛事关注
                                FollowedEntity followedEntity = FollowedRepository.findFollowed4User(curItem.getMatchId(), curItem.getSportType(), finalUserId);
                                if (followedEntity == null) {
                                    FollowedEntity entity = buildFollowed4User(curItem.getMatchId(), curItem.getSportType(), finalUserId, String.valueOf(curItem.leagueId));
                                    list.add(entity);
                                }
                            } else { //设备关注
                                FollowedEntity followedEntity = FollowedRepository.findFollowed4Device(curItem.getMatchId(), curItem.getSportType(), finalDeviceId);
                                if (followedEntity == null) {
                                    FollowedEntity entity = buildFollowed4Device(curItem.getMatchId(), curItem.getSportType(), finalDeviceId, String.valueOf(curItem.leagueId));
                                    list.add(entity);
                                }
                            }
                            // Every returned item is marked with focus 1, whether it was new or
                            // already stored.
                            curItem.setFocus(1);
                        }
                        // New rows are saved first, and then clearOldFollowed receives the ids of
                        // every returned match for this sportType.
                        FollowedRepository.saveFollowedAll(list);
                        FollowedRepository.clearOldFollowed(finalUserId,finalDeviceId,sportType,matchIds);
                    } else {
                        // The same empty-userId test as in the loop picks whether user-keyed or
                        // device-keyed rows are cleared.
                        if(!TextUtils.isEmpty(finalUserId)) { //取消用户 全部关注
                            FollowedRepository.clearFollowed4User(finalUserId, sportType);
                        } else { //取消设备 全部关注
                            FollowedRepository.clearFollowed4Device(finalDeviceId, sportType);
                        }
                    }
                    return data;
                })
                .subscribe(data->{
                    // The list is serialized after the map step, so the JSON shows the converted
                    // odds and the focus flags.
                    if(AppendFile.openReleaseLog) {
                        if (data == null) {
                            AppendFile.writeToMatchFollowedFile("[" + tag + "]" + ",data: is null\n");
                        } else {
                            Gson gson = new Gson();
                            AppendFile.writeToMatchFollowedFile("[" + tag + "]" + ",data: " + gson.toJson(data) + "\n");
                        }
                    }
                }, (OnError) e->{
                    // Failures are only logged when release logging is on; otherwise an error
                    // leaves no trace, and the stored follows stay unchanged.
                    if(AppendFile.openReleaseLog) {
                        AppendFile.writeToMatchFollowedFile("[" + tag + "]" + ",data: 请求失败 \n");
                    }
                });
    }

    /**
     * 获取用户任务
     */
    public Disposable getMissionData(final LifecycleCallback<MissionBaseBean> callback) {
        // The user id comes from LoginManager.getUid() at call time and is sent as a form field;
        // the parsed MissionBaseBean goes directly to onSuccess.
        return getApi(RxHttp.postForm(MISSION_URL))
                .add("userId", LoginManager.getUid())
                .asResponse(MissionBaseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 获取任务列表
     */
    public Disposable getMissionList(int taskTypeId, final LifecycleCallback<MissionListBean> callback) {
        // taskTypeId is the only form field posted, and the parsed MissionListBean is passed on as
        // is.
        return getApi(RxHttp.postForm(MISSION_LIST_URL))
                .add("taskTypeId", taskTypeId)
                .asResponse(MissionListBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 获取任邀请好友
     */
    public Disposable getMissionAddFriend(int loginType, String userId, final LifecycleCallback<MissionOtherBean> callback) {
        // loginType and userId become path segments with no encoding: loginType 2 with userId
        // "abc" requests /qiutx-news/shorturl/2/abc, and a null userId becomes the segment "null".
        return getApi(RxHttp.get(MISSION_ADD_FRIEND_URL +"/"+loginType+"/"+userId))
                .asResponse(MissionOtherBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 获取主播推荐
     */
    public Disposable getAnchorHomeGuidInfo(final LifecycleCallback<RandomAnchorInfo> callback) {
        // The full URL is the live base URL from DomainCacheManager followed by the relative
        // anchor path, so this request can go to a different host than the score and task calls.
        return getApi(RxHttp.get(DomainCacheManager.getInstance().getLiveBaseUrl()+RANDOM_ANCHOR_URL))
                .asResponse(RandomAnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }


    /**
     * 获取真实主播推荐
     */
    public Disposable getRealAnchorHomeGuidInfo(final LifecycleCallback<RandomAnchorInfo> callback) {
        // Same as the random anchor request but on the real-anchor path, and parsed into the same
        // RandomAnchorInfo type.
        return getApi(RxHttp.get(DomainCacheManager.getInstance().getLiveBaseUrl()+RANDOM_REAL_ANCHOR_URL))
                .asResponse(RandomAnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
    /**
     * 获取作者任务列表
     */
    public Disposable getAuthorMissionList(String userId, final LifecycleCallback<List<MissionAuthorBean>> callback) {
        // userId is sent as a query parameter, and asResponseList delivers a List of
        // MissionAuthorBean to onSuccess.
        return getApi(RxHttp.get(MISSION_AUTHOR_LIST))
                .add("userId", userId)
                .asResponseList(MissionAuthorBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }



}
