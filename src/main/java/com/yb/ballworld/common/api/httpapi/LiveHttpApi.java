/*
 * Wraps the live-streaming, gift, activity, appointment, guessing and notification HTTP endpoints.
 * Each public method builds an RxHttp request from a base URL and a path constant, parses the
 * reply into an entity, and passes either the result or an error code and message to a callback.
 * Most chains bind to the callback owner through RxLife.asOnMain, so results arrive on the main
 * thread and stop when the owner's lifecycle ends. The static liveType is written by the
 * live-detail and match-info requests and read by the gift-list requests as the sport id.
 * UserResourceRepository.instance, filled by getUserResources, marks booked matches in the
 * hot-match and appointment lists.
 */
package com.yb.ballworld.common.api.httpapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.anchor.RandomAnchorInfo;
import com.yb.ballworld.baselib.data.Gift;
import com.yb.ballworld.baselib.data.RegisterMoneyActivities;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.data.live.ChatUserInfo;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.data.live.GiftPointLive;
import com.yb.ballworld.baselib.data.live.GiftPointMatch;
import com.yb.ballworld.baselib.data.live.HornBean;
import com.yb.ballworld.baselib.data.live.NoticeBean;
import com.yb.ballworld.baselib.data.live.data.AnchorContribution;
import com.yb.ballworld.baselib.data.live.data.LiveAboutVideo;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorScheduleInfo;
import com.yb.ballworld.baselib.data.live.data.anchor.data.AnchorVipSeatList;
import com.yb.ballworld.baselib.data.live.data.anchor.data.MatchAnchorRecord;
import com.yb.ballworld.baselib.data.live.data.anchor.data.MatchAppointment;
import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfo;
import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.yb.ballworld.baselib.data.live.data.entity.Anchor;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorAppointment;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorDetailEntity;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorHot;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorHotMatch;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorHotNum;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorPublish;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorResponse;
import com.yb.ballworld.baselib.data.live.data.entity.AttentionEntity;
import com.yb.ballworld.baselib.data.live.data.entity.AttentionResult;
import com.yb.ballworld.baselib.data.live.data.entity.Audience;
import com.yb.ballworld.baselib.data.live.data.entity.BetBalance;
import com.yb.ballworld.baselib.data.live.data.entity.BetInfo;
import com.yb.ballworld.baselib.data.live.data.entity.BetResultGiftData;
import com.yb.ballworld.baselib.data.live.data.entity.HotMatchEntity;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivities;
import com.yb.ballworld.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.yb.ballworld.baselib.data.live.data.entity.LiveAd;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailBasicEntity;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV3;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailRecommendEntity;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailRoomEntity;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearchPopular;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyBox;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyBoxGroup;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyPkg;
import com.yb.ballworld.baselib.data.live.data.entity.NextNoticeMatch;
import com.yb.ballworld.baselib.data.live.data.entity.NotificationCount;
import com.yb.ballworld.baselib.data.live.data.entity.NotificationEntity;
import com.yb.ballworld.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.yb.ballworld.baselib.data.live.data.entity.UserResources;
import com.yb.ballworld.baselib.data.live.data.entity.VipConfig;
import com.yb.ballworld.baselib.data.live.data.itemdata.HornData;
import com.yb.ballworld.baselib.data.live.data.itemdata.LoginGift;
import com.yb.ballworld.baselib.data.live.data.response.HotMatchResponse;
import com.yb.ballworld.baselib.data.match.BarrageList;
import com.yb.ballworld.baselib.data.match.ChatTxtColor;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.UserResourceRepository;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.baselib.utils.OpenInstallUtils;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.vm.LiveSearchNewsHandler;
import com.yb.ballworld.information.data.ChatRoomIdentity;
import com.yb.ballworld.information.data.CommunityPost;
import com.yb.ballworld.routerApi.IAnchorDetailProvider;
import com.yb.ballworld.routerApi.IInfoHttpAPIProvider;
import com.yb.ballworld.score.data.FileDataBean;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.utils.GreenAnchorFillerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * @desc 直播相关
 */
public class LiveHttpApi extends BaseHttpApi implements IAnchorDetailProvider {

    /**
     * Left empty because no method here depends on state prepared at startup. Every request is
     * built from scratch on each call, and the only cached member, the information-module
     * provider, is looked up lazily on first use.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * The user module's anchor detail, found through ARouter at "/LIVE/anchor_detail".
     */
    @Override
    public void anchorDetail(String anchorId, LifecycleCallback callback) {
        // The Disposable returned by getAnchorDetail is dropped here. The request therefore ends
        // only when it completes or when the callback owner's lifecycle ends.
        getAnchorDetail(anchorId, callback);
    }

    /**
     * Shared by every instance because it is static, and the last request to finish decides its
     * value. getLiveDetailBasic stores the room's live type and getMatchInfo stores the match's
     * sport id; both getLiveGiftList overloads then send it as sportId. It stays at 1 until one of
     * those requests succeeds, and a failed basic-info request leaves it unchanged.
     */
    public static int liveType = 1;

    /**
     * Prepended to many of the path constants below. Those constants are static finals evaluated
     * once when the class loads, so assigning this field later would not change any of them.
     */
    private static String PREFIX = "";

    /**
     * Joined to getLiveBaseUrl by getLiveIndexData. Unlike most of its neighbours it is written
     * without PREFIX, and getApiMap uses the same literal string as its key instead of this
     * constant.
     */
    private static final String LIVE_INDEX = "/v1/rooms/index";
    private static final String ANCHOR_LIST = PREFIX + "/v1/anchors/anchorList";
    private static final String ROOM_MATCH_LIST = PREFIX + "/v1/rooms/getRoomMatchList";
    private static final String USER_WEALTH = PREFIX + "/qiutx-usercenter/v1/wealth/level";
    private static final String LIVE_ANCHOR_CONTRIBUTION = PREFIX + "/2.0/gift/queryAnchorContribution";

    /*直播视频相关*/
    private static final String LIVE_ABOUT_VIDEO = PREFIX + "/v2.0/live/recommend/list";
    /**
     * Requested by getAttentionsList, which sends the viewer's numeric user id and parses the
     * reply as a list of AttentionEntity.
     */
    private static final String ATTENTIONS_LIST = PREFIX + "/attentions/v2.0/list";

    /**
     * Both detail paths are registered in getApiMap under the same label, but only the by-id
     * variant is requested, from getAnchorDetail.
     */
    private static final String ANCHOR_DETAIL = PREFIX + "/v1/anchors/anchorDetail";
    private static final String ANCHOR_DETAILBYID = PREFIX + "/v1/anchors/anchorDetailById";
    private static final String USER_HORN_LIST = PREFIX + "/horn/my/page";
    public static final String ANCHOR_HOME_NEW = PREFIX + "/anonymous/v1/anchor/all/type/list";
    public static final String ANCHOR_BANNER_NEW = PREFIX + "/anonymous/v1/index/banner";
    public static final String ANCHOR_HOME_REGISTER_GUIDER = PREFIX + "/v1/find/random/anchor";
    public static final String ANCHOR_RECOMMEND_ANCHOR = PREFIX + "/anonymous/v6/app/live/list";
    public static final String ANCHOR_LIST_ROOKIE = PREFIX + "/anonymous/v5/app/live/list/rookie";
    public static final String ANCHOR_PRIVATE_CHAT = PREFIX + "/anonymous/getAnchorChatByChannel";
    public static final String ANCHOR_MATCH_HOT_ANCHOR = PREFIX + "/anonymous/v1/anchor/hot/list";
    public static final String ANCHOR_MATCH_ENTER_COUNT = PREFIX + "/v1/rooms/addBrown";
    public static final String ANCHOR_MATCH_INFO_LIST = PREFIX + "/anonymous/v3/Anchor/match/List";
    public static final String ANCHOR_INFO_LIST = PREFIX + "/anonymous/v3/live/list";
    public static final String ANCHOR_HOT_MATCH = PREFIX + "/anonymous/v1/find/match/pool";
    public static final String ANCHOR_HOT_ANCHOR = PREFIX + "/anonymous/new/app/live/list";
    private static final String ANCHOR_RECORD_MATCH = PREFIX + "/anonymous/v3/anchor/record";
    /**
     * Passed to RxHttp without any base-URL method and sent through getUserApi, so the community
     * post carries the login headers.
     */
    private static final String ANCHOR_POST_URL = "/qiutx-news/app/post/posting";
    public static final String ANCHOR_LIVE_DANMU = PREFIX + "/v2.0/barrage/create";
    public static final String ANCHOR_GIFT_LIST = PREFIX + "/v1/gift/getGiftList";
    public static final String ANCHOR_PACK_LIST = PREFIX + "/v1/package/list";
    /**
     * The two gift-sending paths are joined to getBaseUrl rather than getLiveBaseUrl. sendGiftLive
     * posts a form to the first, and sendGiftMatch posts JSON to the second.
     */
    public static final String ANCHOR_SEND_GIFT = "/live-product/v1/gift/giveGift";
    public static final String ANCHOR_SEND_GIFT_Match = "/live-product/v1/scoreLive/sendGift";
    /**
     * Posted as JSON by sendLuckyPackageList against the live base URL. The list and join paths
     * for the same packages appear further down.
     */
    public static final String URL_SEND_LUCKY_PACKAGE = "/v1/envelope/give";
    public static final String USER_ACTIVITY_LIST = "/qiutx-usercenter/activity/top";
    public static final String USER_ACTIVITY_INVITE_LIST = "/qiutx-usercenter/activity/share/list";
    public static final String USER_ACTIVITY_INVITE_RECEIVE = "/qiutx-usercenter/activity/share/receive";
    /**
     * Read by getMoneyRegister, which parses the reply as RegisterMoneyActivities.
     */
    public static final String GET_REGISTER_MONEY = "/qiutx-usercenter/v1/query/cash/activity";
    /**
     * Claim and rules paths for a registration activity. getLoginGift claims from the first;
     * getLoginGiftList and the second stage of hasRegisterGift read the second.
     */
    private static final String GET_LOGIN_GIFT = "/qiutx-usercenter/activity/reg/receive";
    private static final String GET_LOGIN_GIFT_LIST = "/qiutx-usercenter/activity/reg/rule";
    private static final String USER_RESOURCES = "/qiutx-usercenter/user/resources";
    public static final String MOCK_GET_USER_INFO = "/qiutx-usercenter/v1/user/info/{userId}";
    public static final String LIVE_CHAT_BLOCK = PREFIX + "/v2.0/chat/getBlock";
    public static final String LIVE_NOTICE = PREFIX + "/qiutx-support/cms/config/system/notice";
    public static final String LIVE_COLORLIST = PREFIX + "/live-product/nobility/page/system/color";
    public static final String URL_LUCKY_PACKAGE_LIST = "/anonymous/v1/envelope/list";
    /**
     * Anchor ranking and fan-contribution ranking. Both take rankType and an optional userId, and
     * both parse lists of AnchorRankBean.
     */
    private static final String URL_ANCHOR_RANK = "/live-product/anonymous/v1/rank/anchor/list";
    private static final String URL_FANS_RANK = "/live-product/anonymous/v1/price/rank/anchor/list";
    public static final String URL_JOIN_LUCKY_PACKAGE = "/v1/envelope/get";
    public static final String URL_LIVE_ROOM_DELETE_MSG = "/v2.0/chat/recallChatRoom/user";
    public static final String URL_LIVE_ROOM_DELETE_SINGLE_MSG = "/v2.0/chat/recallChatRoom";
    /**
     * Read by getUserIdentity against getBaseUrl with roomId and userId, giving the user's role in
     * a chat room.
     */
    private static final String URL_USER_IDENTITY = "/live-product/anonymous/v1/room/online/user/rights";
    /**
     * Guessing endpoints, all under getBaseUrl. The bet itself is a JSON POST, while the info,
     * balance and recent-result reads are GETs.
     */
    private static final String URL_COMMIT_BET = "/live-product/guessing/betting";
    public static final String URL_GET_LIVE_ROOM_QZ_NUM = "/app/getAnchorRecordQz";
    private static final String URL_GET_BET_INFO = "/live-product/get/room/match/guessing";
    private static final String URL_GET_BET_BALANCE = "/live-product/get/guessing/betting/user/qz";
    private static final String URL_GET_BET_RESULT = "/live-product/get/recently/ended/guessing";

    /**
     * The single combined detail path used by getLiveDetailV3. The three paths after it are the
     * split basic, room and recommendation parts that getLiveDetailV4 fetches in parallel.
     */
    private static final String LIVE_DETAIL_V3 = "/anonymous/v3/rooms/liveDetail";
    private static final String LIVE_DETAIL_BASIC = "/anonymous/v1/room/basic/info";
    private static final String LIVE_DETAIL_ROOM = "/anonymous/v1/room/pull/info";
    private static final String LIVE_DETAIL_RECOMMEND = "/anonymous/v2/room/recommend/info";
    /**
     * Barrage colour list read by getBarrageData and parsed as BarrageList.
     */
    private static final String LIVE_DETAIL_BARRAGE_LIST = "/nobility/user/color";
    /**
     * Daily and weekly contribution ranks. Both requests go through getUserApi, so they carry the
     * login headers as well as currentUserId.
     */
    private static final String LIVE_ANCHOR_CONTRIBUTION_DAY = PREFIX + "/anonymous/day/rank";
    private static final String LIVE_ANCHOR_CONTRIBUTION_WEEK = PREFIX + "/anonymous/week/rank";
    private static final String LIVE_ANCHOR_ONLINE_COUNT = PREFIX + "/v1/room/online/amount";
    private static final String LIVE_ANCHOR_ONLINE_TIME = PREFIX + "/v1/user/watch";

    /**
     * userProp and cancelProp send the same anchorId, articleId and chatId to this path and to the
     * cancel path on the next line.
     */
    private static final String LIVE_PACKAGE_USER = "/v1/package/use"; // 使用商品
    private static final String LIVE_PACKAGE_CANCEL = "/v1/package/cancel"; // 取消使用
    private static final String LIVE_BARRAGE_USER = "/v1/use/barrage"; // 使用弹幕
    private static final String URL_INSPECTION = "/qiutx-news/app/prophecy/inspection/comment";
    /**
     * Holds a %s placeholder that attentionAuthor and attentionAuthorCancel fill with
     * String.format. For example, a focus id of "42" gives "/qiutx-news/app/post/attention/42".
     * getApiMap stores the unformatted pattern as its key.
     */
    private static final String THIRD_ATTENTION = "/qiutx-news/app/post/attention/%s";
    private static final String THIRD_ATTENTION_CANCEL = "/qiutx-news/app/post/attention/%s/cancel";
    private static final String LIVE_GET_AUDIENCE_LIST = "/live-product/anonymous/v1/room/online/list";
    /**
     * Requested as-is, without a base-URL method, by both getMatchPlayInfo and getMatchInfo. Both
     * parse the same MatchItemBean and then reshape it differently.
     */
    public static final String MATCH_PLAY = "/qiutx-score/score/match/detail/lite";
    public static final String ANCHOR_CHAT_BLOCK_USER = PREFIX + "/v3.0/chat/addBlock"; // 拉黑用户
    public static final String ANCHOR_GET_USER_INFO = PREFIX + "/v3.0/chat/chatPopup"; // 获取用户信息
    public static final String ANCHOR_GET_LUCKY_BOX_LIST = PREFIX + "/v1/box/list"; // 获取宝箱列表
    public static final String ANCHOR_OPEN_LUCKY_BOX = PREFIX + "/v1/box/open"; // 打开宝箱
    public static final String ANCHOR_SCAN_LIVEING_TIME = PREFIX + "/v1/box/live/online"; // 统计观看时长
    public static final String ANCHOR_APPLY_RESULT = PREFIX + "/v1/apply/result"; // 主播申请结果
    public static final String ANCHOR_GET_POPULAR_LIST = "/popular/search/list"; // 获取热搜榜
    public static final String ANCHOR_POST_SEARCH = "/anonymous/v1/search"; // 主播搜索
    public static final String ANCHOR_GET_NOBILITY_INFO = "/nobility/info"; // 获取贵族配置
    public static final String ANCHOR_GET_NOBILITY_OPEN = "/nobility/open"; // 开通贵族
    public static final String ANCHOR_GET_VIP_SEAT_LIST = "/nobility/vip/seats"; // 获取VIP座位列表
    /**
     * Read by getAppointmentPage against the live base URL. The add and cancel paths below are
     * joined to getBaseUrl instead and sent as JSON POSTs.
     */
    public static final String ANCHOR_GET_APPOINTMENT_LIST = "/anonymous/v2/app/appointment/page"; // 获取预约赛事列表
    public static final String ANCHOR_POST_APPOINTMENT_ADD = "/qiutx-score/anonymous/v1/app/appointment/add"; // 预约赛事
    public static final String ANCHOR_POST_APPOINTMENT_CANCEL = "/qiutx-score/anonymous/v1/app/appointment/cancel"; // 取消预约赛事
    public static final String ANCHOR_GET_ANCHOR_APPOINTMENT = "/v1/anchor/order/list"; // 获取主播赛事预告
    public static final String ANCHOR_NEXT_NOTICE_MATCH = "/anonymous/next/notice/match"; // 获取主播下一场
    public static final String ANCHOR_GET_HORN_INFO = "/horn/info"; // 获取喇叭配置
    public static final String ANCHOR_GET_HORN_USE = "/horn/use"; // 发聊天喇叭
    /**
     * Notification endpoints on getBaseUrl: mark-as-read takes a JSON array of ids, the unread
     * count is a plain GET, and the list is a GET with fixed paging.
     */
    private static final String NOTIFICATION_READ = "/qiutx-sms/api/notice/bells/v1/read";
    private static final String NOTIFICATION_UNREAD_COUNT = "/qiutx-sms/api/notice/bells/v1/unread/count";
    private static final String NOTIFICATION_LIST = "/qiutx-sms/api/notice/bells/v1/list";
    /**
     * Queried by getAdvertisingList with a fixed client value and a caller-chosen position.
     */
    private static final String URL_ADVERTISING_LIST = "/qiutx-news/banner/find/position";
    /**
     * Posted only by sendEmulatorReport, and only for a device flagged as suspect.
     */
    private static final String EMULATOR_REPORT = "/qiutx-support/android/emulator/live/data/report";
    /**
     * Fetched by getLiveAd, which reads the raw body and decodes the envelope itself rather than
     * using asResponse.
     */
    public static final String URL_LIVE_ROOM_AD_INFO = "/anonymous/rooms/selectInteractive";
    /**
     * Room moderation path used by operatorRoom. All its fields go out as query parameters.
     */
    private static final String URL_ROOM_OPERATOR = "/anonymous/v1/room/online/user/operator";

    /**
     * Builds a fresh, mutable map on every call. Each key is a full path string with PREFIX
     * already applied, and each value is a short description. Only some of the paths are listed.
     * ANCHOR_DETAIL and ANCHOR_DETAILBYID share one label, and the two attention keys keep their
     * %s placeholder, so a formatted request URL will not match them.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("/v1/rooms/index", "直播当日比赛");
        hashMap.put(ANCHOR_LIST, "主播列表");
        hashMap.put(ROOM_MATCH_LIST, "赛事主播列表");
        hashMap.put(LIVE_ANCHOR_CONTRIBUTION, "查询直播间贡献榜");
        hashMap.put(LIVE_ABOUT_VIDEO, "通过直播类型查找直播列表");
        hashMap.put(ATTENTIONS_LIST, "获取主播人员列表");
        hashMap.put(ANCHOR_DETAIL, "主播详情");
        hashMap.put(ANCHOR_DETAILBYID, "主播详情");
        hashMap.put(ANCHOR_HOME_NEW, "获取首页数据");
        hashMap.put(ANCHOR_BANNER_NEW, "获取直播banner数据");
        hashMap.put(ANCHOR_RECOMMEND_ANCHOR, "加载推荐主播数据");
        hashMap.put(ANCHOR_MATCH_HOT_ANCHOR, "加载热门主播数据");
        hashMap.put(ANCHOR_MATCH_ENTER_COUNT, "发送进入赛事页面的通知");
        hashMap.put(ANCHOR_MATCH_INFO_LIST, "主播赛事列表");
        hashMap.put(ANCHOR_HOT_ANCHOR, "加载热门主播列表");
        hashMap.put(ANCHOR_RECORD_MATCH, "加载热门主播记录");
        hashMap.put(ANCHOR_LIVE_DANMU, "发送弹幕后台通知");
        hashMap.put(ANCHOR_GIFT_LIST, "拉取聊天室礼物接口");
        hashMap.put(ANCHOR_SEND_GIFT, "发送礼物");
        hashMap.put(LIVE_ANCHOR_CONTRIBUTION_DAY, "排行榜-日榜");
        hashMap.put(LIVE_ANCHOR_CONTRIBUTION_WEEK, "排行榜-周榜");


        hashMap.put(ANCHOR_POST_URL, "主播发布社区");
        hashMap.put(URL_INSPECTION, "敏感词");
        hashMap.put(THIRD_ATTENTION, "关注主播");
        hashMap.put(THIRD_ATTENTION_CANCEL, "取消关注主播");
        hashMap.put(ANCHOR_CHAT_BLOCK_USER, "拉黑用户");
        hashMap.put(ANCHOR_GET_USER_INFO, "获取用户信息");
        hashMap.put(ANCHOR_GET_LUCKY_BOX_LIST, "获取宝箱列表");
        hashMap.put(ANCHOR_OPEN_LUCKY_BOX, "打开取宝箱");
        hashMap.put(ANCHOR_SCAN_LIVEING_TIME, "统计观看时长");
        hashMap.put(ANCHOR_APPLY_RESULT, "主播申请结果");

        return hashMap;
    }

    /**
     * Cached information-module provider. It stays null until the first lookup that returns one.
     */
    private IInfoHttpAPIProvider apiProvider;

    private IInfoHttpAPIProvider getInfoHttpAPIProvider() {
        // Looks the provider up through ARouter only while the cache is null. When navigation
        // returns null, nothing is cached and the next call tries again. This is why followUser
        // and unfollowUser check for null before using the provider.
        if (apiProvider == null) {
            apiProvider = (IInfoHttpAPIProvider) ARouter.getInstance()
                    .build("/INFORMATION/info_http_api_provider")
                    .navigation();
        }
        return apiProvider;
    }

    public Disposable getLiveIndexData(LifecycleCallback<HotMatchResponse> callback) {


        // Template shared by most methods. getApi prepares the request and asResponse parses the
        // reply into the entity. RxLife.asOnMain ties the subscription to the callback owner and
        // delivers on the main thread. The OnError lambda passes the error's code and message to
        // onFailed. The returned Disposable lets a caller cancel before the owner's lifecycle
        // ends.
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_INDEX))
                .asResponse(HotMatchResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    /**
     * matchType goes out as a query parameter, and the reply is parsed as a list of
     * HotMatchEntity.
     */
    public Disposable getRoomMatchList(int matchType, LifecycleCallback<List<HotMatchEntity>> callback) {

        return getApi(RxHttp.get(getLiveBaseUrl() + ROOM_MATCH_LIST))
                .add("matchType", matchType)
                .asResponseList(HotMatchEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    /**
     * 主播详情
     *
     * @param userId
     * @param callback
     * @return
     */
    public Disposable getAnchorDetail(String userId, LifecycleCallback<AnchorDetailEntity> callback) {
        // Requests the by-id detail path and sends the given id as the userId parameter.
        // anchorDetail, the router-facing entry point, also comes here.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_DETAILBYID))
                .add("userId", userId)
                .asResponse(AnchorDetailEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 背包喇叭
     *
     * @param map
     * @param callback
     * @return
     */
    public Disposable getHornData(Map<String, String> map, ScopeCallback<HornData> callback) {
        // Every entry of the caller's map becomes a query parameter, so paging and filter keys are
        // entirely up to the caller.
        return getApi(RxHttp.get(getLiveBaseUrl() + USER_HORN_LIST))
                .add(map)
                .asResponse(HornData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 领取资金
     *
     * @param giftId
     * @param callback
     * @return
     */
    public Disposable getLoginGift(String giftId, String type, ScopeCallback<String> callback) {
        // The user id is sent only for a logged-in user. A logged-out user sends an empty userId,
        // not the device-id fallback that getUserId would otherwise produce.
        String uid = "";
        if (LoginManager.isLogin()) {
            uid = getUserId();
        }
        // Unlike most methods here, this claim request uses getBaseUrl. It sends activityId,
        // rewardType and userId as query parameters and reads the reply as a String.
        return getApi(RxHttp.get(getBaseUrl() + GET_LOGIN_GIFT))
                .add("activityId", giftId)
                .add("rewardType", type)
                .add("userId", uid)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 领取资金列表
     *
     * @param activitesId
     * @param callback
     * @return
     */
    public Disposable getLoginGiftList(String activitesId, ScopeCallback<List<LoginGift>> callback) {
        // Same login rule as getLoginGift: userId is empty when logged out. The rules come back as
        // a list of LoginGift.
        String uid = "";
        if (LoginManager.isLogin()) {
            uid = getUserId();
        }
        return getApi(RxHttp.get(getBaseUrl() + GET_LOGIN_GIFT_LIST))
                .add("activityId", activitesId)
                .add("userId", uid)
                .asResponseList(LoginGift.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 主播记录
     *
     * @param matchId
     * @param callback
     * @return
     */
    public Disposable getMatchAnchorRecord(String matchId, LifecycleCallback<List<MatchAnchorRecord>> callback) {
        // matchId selects the match, and the reply is a list of MatchAnchorRecord for that match.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_RECORD_MATCH))
                .add("matchId", matchId)
                .asResponseList(MatchAnchorRecord.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 新的详情接口(放到一个接口里)
     *
     * @param anchorId
     * @param currentUserId
     * @param callback
     * @return
     */
    public Disposable getLiveDetailV3(String anchorId, Long currentUserId, String recordId, ScopeCallback<LiveDetailEntityV3> callback) {
        // Builds the same parameters as getLiveDetailParams: anchorId always, currentUserId only
        // when given, userId only when a logged-in UserInfo has a uid, and recordId only when it
        // is non-empty. For example, anchor "9", no currentUserId, uid 300 and recordId "" give
        // the query anchorId=9&userId=300.
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);
        if (currentUserId != null) {
            params.put("currentUserId", currentUserId + "");
        }
        UserInfo user = LoginManager.getUserInfo();
        if (user != null) {
            Long uid = user.getUid();
            if (uid != null) {
                params.put("userId", uid + "");
            }
        }
        if (!TextUtils.isEmpty(recordId)) {
            params.put("recordId", recordId);
        }
        // One request returns the whole detail. getLiveDetailV4 fetches the same information split
        // across three requests.
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_DETAIL_V3))
                .add(params)
                .asResponse(LiveDetailEntityV3.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * Shared by getLiveDetailV4 so that the basic, room and recommendation requests all receive
     * the same parameters. Optional values are left out rather than sent empty.
     */
    public Map<String, String> getLiveDetailParams(String anchorId, Long currentUserId, String recordId) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);
        if (currentUserId != null) {
            params.put("currentUserId", currentUserId + "");
        }
        UserInfo user = LoginManager.getUserInfo();
        if (user != null) {
            Long uid = user.getUid();
            if (uid != null) {
                params.put("userId", uid + "");
            }
        }
        if (!TextUtils.isEmpty(recordId)) {
            params.put("recordId", recordId);
        }
        return params;

    }

    /**
     * Never signals an error: any failure, including a parse failure, is replaced by an empty
     * LiveDetailBasicEntity. getLiveDetailV4 relies on this to receive one item from each part.
     */
    public Observable<LiveDetailBasicEntity> getLiveDetailBasic(Map<String, String> params) {
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_DETAIL_BASIC))
                .add(params)
                .asResponse(LiveDetailBasicEntity.class)
                .map(liveDetailBasicEntity -> {
                    // Writes the static liveType as a side effect before the item reaches
                    // subscribers, so a later getLiveGiftList sends this room's type. The empty
                    // fallback item is emitted after this map, so on failure liveType keeps its
                    // previous value.
                    liveType = liveDetailBasicEntity.getLiveType();
                    return liveDetailBasicEntity;
                })
                .onErrorResumeNext(Observable.just(new LiveDetailBasicEntity()));
    }

    /**
     * Same fallback rule as the basic part: a failed room request yields an empty
     * LiveDetailRoomEntity instead of an error.
     */
    public Observable<LiveDetailRoomEntity> getLiveDetailRoom(Map<String, String> params) {
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_DETAIL_ROOM))
                .add(params)
                .asResponse(LiveDetailRoomEntity.class)
                .onErrorResumeNext(Observable.just(new LiveDetailRoomEntity()));
    }


    /**
     * The fallback list is created before the request is built. On failure this empty list is
     * emitted in place of the error.
     */
    public Observable<List<LiveDetailRecommendEntity>> getLiveDetailRecommend(Map<String, String> params) {
        List<LiveDetailRecommendEntity> liveDetailRecommendEntities = new ArrayList<>();
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_DETAIL_RECOMMEND))
                .add(params)
                .asResponseList(LiveDetailRecommendEntity.class)
                .onErrorResumeNext(Observable.just(liveDetailRecommendEntities));
    }

    /**
     * Fetches the three detail parts in parallel with Observable.merge, using one parameter map
     * for all of them. Items arrive in completion order, not request order, so the consumer sorts
     * them by type. Errors that get past the three fallbacks, such as an exception thrown inside
     * accept, reach the OnError handler.
     */
    public Disposable getLiveDetailV4(String anchorId, Long currentUserId, String recordId, ScopeCallback<LiveDetailEntityV4> callback) {
        Map<String, String> params = getLiveDetailParams(anchorId, currentUserId, recordId);
        return Observable.merge(
                getLiveDetailBasic(params),
                getLiveDetailRoom(params),
                getLiveDetailRecommend(params)
        ).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<Object>() {

                    // Per-subscription state. A new Consumer is created on each call, so the slots
                    // and the counter start empty for every request.
                    private LiveDetailBasicEntity liveDetailBasicEntity = null;
                    private LiveDetailRoomEntity liveDetailRoomEntity = null;
                    private List<LiveDetailRecommendEntity> liveDetailRecommends = null;
                    private int count = 0;

                    @Override
                    public void accept(Object o) throws Exception {
                        // Counts every item whatever its type. Each part emits either its reply or
                        // its fallback, so the third item means all parts have answered.
                        count++;
                        if (o instanceof LiveDetailBasicEntity) {
                            liveDetailBasicEntity = (LiveDetailBasicEntity) o;
                        } else if (o instanceof LiveDetailRoomEntity) {
                            liveDetailRoomEntity = (LiveDetailRoomEntity) o;
                        } else if (o instanceof List<?>) {
                            liveDetailRecommends = (List<LiveDetailRecommendEntity>) o;
                            liveDetailRecommends = GreenAnchorFillerUtil.INSTANCE.optListByGreenLiveDetailRecommend(liveDetailRecommends);
                        }
                        // Reports failure with code -1 only when three items have arrived and none
                        // of them filled a slot. Failed parts arrive as empty objects, so partial
                        // failures still reach the success branch with empty pieces.
                        if (count == 3 && liveDetailBasicEntity == null && liveDetailRoomEntity == null && liveDetailRecommends == null) {
                            callback.onFailed(-1, "网络开了小差~");
                            return;
                        }
                        // Builds the combined entity, starts the emulator report for flagged
                        // devices, then calls onSuccess. The report's request is not waited for.
                        if (count == 3) {
                            LiveDetailEntityV4 liveDetailEntityV4 = LiveDetailEntityV4.build(liveDetailBasicEntity, liveDetailRoomEntity, liveDetailRecommends);
                            sendEmulatorReport(anchorId);
                            callback.onSuccess(liveDetailEntityV4);
                        }
                    }
                }, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /**
     * Copies a JSON array into an int array of the same length. An element that getInt cannot read
     * is logged and left as 0. For example, [3, "x", 9] becomes {3, 0, 9} instead of failing the
     * whole conversion.
     */
    private int[] jsonArrayToInt(JSONArray jsonArray) {
        int[] ids = new int[jsonArray.length()];
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    ids[i] = jsonArray.getInt(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ids;
    }

    /**
     * String counterpart of jsonArrayToInt. The result keeps the JSON array's length, and an
     * element whose read throws stays null.
     */
    private String[] jsonArrayToStr(JSONArray jsonArray) {
        String[] ids = new String[jsonArray.length()];
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    ids[i] = jsonArray.getString(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ids;
    }

    /**
     * Fetches the user's resource flags and stores them in UserResourceRepository.instance for
     * other requests to read. It is not tied to a lifecycle or switched to the main thread, and
     * its error handler does nothing. A failed fetch therefore leaves the previous repository
     * value in place.
     */
    public Disposable getUserResources() {
        return getApi(RxHttp.get(getBaseUrl() + USER_RESOURCES))
                .asString()
                .subscribe(
                        response -> {
                            if (response != null) {
                                try {
                                    // The body is parsed by hand from the raw string. The reads
                                    // below use get, getString and getBoolean, which throw when a
                                    // key is absent. Such an exception aborts the whole parse
                                    // through the catch, and the repository is left unchanged.
                                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                                    UserResources userResources = new UserResources();
                                    if (jsonObject != null) {
                                        userResources.setIp(jsonObject.getString("ip"));
                                        userResources.setBlockingByDeviceId(jsonObject.getBoolean("blockingByDeviceId"));
                                        userResources.setBlockingByIp(jsonObject.getBoolean("blockingByIp"));
                                        // A list field is copied only when its value is not JSON
                                        // null, whose string form is "null". Otherwise the
                                        // UserResources field keeps its default value.
                                        if (jsonObject.get("blockingLeagueIds") != null && !"null".equalsIgnoreCase(jsonObject.get("blockingLeagueIds").toString())) {
                                            userResources.setBlockingLeagueIds(jsonArrayToInt(jsonObject.getJSONArray("blockingLeagueIds")));
                                        }
                                        if (jsonObject.get("bookMatchIds") != null && !"null".equalsIgnoreCase(jsonObject.get("bookMatchIds").toString())) {
                                            userResources.setBookMatchIds(jsonArrayToInt(jsonObject.getJSONArray("bookMatchIds")));
                                        }
                                        if (jsonObject.get("followingAnchors") != null && !"null".equalsIgnoreCase(jsonObject.get("followingAnchors").toString())) {
                                            userResources.setFollowingAnchors(jsonArrayToInt(jsonObject.getJSONArray("followingAnchors")));
                                        }
                                        if (jsonObject.get("interestedMatchIds") != null && !"null".equalsIgnoreCase(jsonObject.get("interestedMatchIds").toString())) {
                                            userResources.setInterestedMatchIds(jsonArrayToInt(jsonObject.getJSONArray("interestedMatchIds")));
                                        }
                                        if (jsonObject.get("managerOfRooms") != null && !"null".equalsIgnoreCase(jsonObject.get("managerOfRooms").toString())) {
                                            userResources.setManagerOfRooms(jsonArrayToInt(jsonObject.getJSONArray("managerOfRooms")));
                                        }
                                        if (jsonObject.get("userRoles") != null && !"null".equalsIgnoreCase(jsonObject.get("userRoles").toString())) {
                                            // Roles are strings, so they go through
                                            // jsonArrayToStr. The other five lists hold ids and go
                                            // through jsonArrayToInt.
                                            userResources.setUserRoles(jsonArrayToStr(jsonObject.getJSONArray("userRoles")));
                                        }
                                    }
                                    // Replaces the shared instance only after every field has been
                                    // read. Readers therefore never see a half-filled object
                                    // coming from this method.
                                    UserResourceRepository.instance = userResources;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        (error) -> {
                        }
                );
    }

    /**
     * 弹幕颜色
     *
     * @param callback
     * @return
     */
    public Disposable getBarrageData(ScopeCallback<BarrageList> callback) {
        // The colour list is requested from the live base URL and parsed into a BarrageList.
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_DETAIL_BARRAGE_LIST))
                .asResponse(BarrageList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /*
     * 使用商品
     */
    public Disposable userProp(String articleId, String anchorId, String chatId, LifecycleCallback<String> callback) {
        // Sends anchorId, articleId and chatId as query parameters. Errors go through
        // UserPropErrorHandler instead of the usual OnError lambda.
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_PACKAGE_USER))
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        new UserPropErrorHandler(callback)
                );
    }

    /**
     * Passes an ErrorInfo's code and message to the callback's onFailed.
     */
    static void onUserPropError(LifecycleCallback callback, ErrorInfo info) {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /*
     * 弹幕使用
     */
    public Disposable userDanmu(String content, String articleId, String anchorId, String chatId, String linkUserId, String linkNickname, LifecycleCallback<String> callback) {
        // linkUserId and linkNickname are passed through unchanged alongside the barrage content.
        // The reply is parsed as a String.
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_BARRAGE_USER))
                .add("content", content)
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .add("linkUserId", linkUserId)
                .add("linkNickname", linkNickname)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * roomId selects the room, and the reply is the contribution list for that room.
     */
    public Disposable getLiveAnchorContribution(String roomId, ScopeCallback<List<AnchorContribution>> callback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_ANCHOR_CONTRIBUTION))
                .add("roomId", roomId)
                .asResponseList(AnchorContribution.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * anchorId selects the anchor, and the reply is the list of related videos.
     */
    public Disposable getLiveAboutVideo(String anchorId, ScopeCallback<List<LiveAboutVideo>> callback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_ABOUT_VIDEO))
                .add("anchorId", anchorId)
                .asResponseList(LiveAboutVideo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * The uid is sent as a numeric userId. The reply is parsed as a list of AttentionEntity.
     */
    public Disposable getAttentionsList(long uid, ScopeCallback<List<AttentionEntity>> callback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + ATTENTIONS_LIST))
                .add("userId", uid)
                .asResponseList(AttentionEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取热门推主播
     *
     * @param liveType
     * @param callback
     * @return
     */

    public Disposable getRecommendList(String liveType, ScopeCallback<List<AnchorInfo>> callback) {
        // liveType here is the String parameter, not the static field of the same name. It is sent
        // unchanged.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_RECOMMEND_ANCHOR))
                .add("liveType", liveType)
                .asResponseList(AnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 新人推荐
     *
     * @param type
     * @param callback
     * @return
     */
    public Disposable getRookieList(String type, ScopeCallback<List<AnchorInfo>> callback) {
        // The caller's type is sent unchanged, and the reply is parsed as a list of AnchorInfo.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_LIST_ROOKIE))
                .add("type", type)
                .asResponseList(AnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取私聊信息
     *
     * @param callback
     * @return
     */
    public Disposable getPrivateChat(ApiCallback<PrivateChateSwitchEntity> callback) {
        // Not bound to any lifecycle and not switched to the main thread, so the ApiCallback runs
        // on whichever thread delivers the result. The returned Disposable is the caller's only
        // way to cancel.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_PRIVATE_CHAT))
                .asResponse(PrivateChateSwitchEntity.class)
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取首页热门主播
     *
     * @param callback
     * @return
     */
    public Disposable getMatchHotAnchor(ScopeCallback<List<AnchorHot>> callback) {
        // Takes no parameters and parses the reply as a list of AnchorHot.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_MATCH_HOT_ANCHOR))
                .asResponseList(AnchorHot.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * Reads the body with asObject rather than asResponse, and passes it to the callback as a
     * String.
     */
    public Disposable getChatBlock(LifecycleCallback<String> callback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_CHAT_BLOCK))
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * The caller supplies the complete URL. A null map is replaced by an empty one, so add always
     * receives a map and the request goes out as a JSON POST.
     */
    public <T> Disposable jsonPostRequest(String url, Map<String, String> map, Class<T> tClass, ScopeCallback<T> callback) {
        if (map == null) {
            map = new HashMap<>();
        }
        return getApi(RxHttp.postJson(url))
                .add(map)
                .asResponse(tClass)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable getMatchPlayInfo(String matchId, final ScopeCallback<MatchItemBean> callback) {
        // Request tag taken from the clock when the method is called. It prefixes each log line
        // written below, so lines from the same call can be matched up.
        final String reqId = System.currentTimeMillis() + "";
        // MATCH_PLAY is used as-is with no base-URL method. The match id goes out as id, and the
        // user from loadUserId goes out as userId.
        return getApi(RxHttp.get(MATCH_PLAY))
                .add("id", matchId)
                .add("userId", loadUserId())
                .asResponse(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean bean) throws Exception {
                        // The focus flag is overwritten from the local FollowedRepository, looked
                        // up by match id, sport id, user id and device id. The server's own value
                        // is not kept: a followed match gets 1, any other gets 0.
                        boolean followed = FollowedRepository.findFollowed(bean.getMatchId(), bean.sportId, BaseHttpApi.loadUserId(), BaseHttpApi.getDeviceId());
                        if (followed) {
                            bean.setFocus(1);
                        } else {
                            bean.setFocus(0);
                        }
                        return bean;
                    }
                }).map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Only when release logging is on, the final bean is serialized with Gson
                        // and appended to the match-detail file, prefixed with the request tag.
                        if (AppendFile.openReleaseLog) {
                            if (matchItemBean == null) {
                                AppendFile.writeToMatchDetailFile(reqId + ", end matchItemBean: is null\n");
                            } else {
                                String result = new Gson().toJson(matchItemBean);
                                AppendFile.writeToMatchDetailFile(reqId + ", end matchItemBean:" + result + "\n");
                            }
                        }
                        return matchItemBean;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable getLiveAnchorContributionDay(String anchorId, ScopeCallback<List<AnchorContribution>> callback) {
        // Sent through getUserApi instead of getApi, so the ranking request carries the login
        // headers. currentUserId is the numeric uid converted to a string.
        return getUserApi(RxHttp.get(getLiveBaseUrl() + LIVE_ANCHOR_CONTRIBUTION_DAY))
                .add("anchorId", anchorId)
                .add("currentUserId", LoginManager.getUid() + "")
                .asResponseList(AnchorContribution.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    public Disposable getLiveAnchorContributionWeek(String anchorId, ScopeCallback<List<AnchorContribution>> callback) {
        // Weekly counterpart of the daily rank, with the same headers and parameters.
        return getUserApi(RxHttp.get(getLiveBaseUrl() + LIVE_ANCHOR_CONTRIBUTION_WEEK))
                .add("anchorId", anchorId)
                .add("currentUserId", LoginManager.getUid() + "")
                .asResponseList(AnchorContribution.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * roomId selects the room, and the online count comes back as a String.
     */
    public Disposable getLiveOnlineCount(String roomId, ScopeCallback<String> callback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_ANCHOR_ONLINE_COUNT))
                .add("roomId", roomId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable getLiveOnlineTime(String userId, String anchorId, long time, ScopeCallback<String> callback) {
        // The watched time goes out as the second parameter in string form; for example, 90
        // becomes "90". The reply is read with asObject.
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_ANCHOR_ONLINE_TIME))
                .add("anchorId", anchorId)
                .add("second", time + "")
                .add("userId", userId)
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 发布社区
     */
    public Disposable anchorPost(AnchorPublish community, ScopeCallback<CommunityPost> callback) {

        // JSON post sent through getUserApi. The type is fixed to 2, and the post's content,
        // image, image-list, user and video fields are sent as given.
        RxHttp rxHttp = getUserApi(RxHttp.postJson(ANCHOR_POST_URL))
                .add("content", community.content)
                .add("imgUrl", community.imgUrl)
                .add("postImgLists", community.postImgLists)
                .add("userId", community.userId)
                .add("videoUrl", community.videoUrl)
                .add("type", 2);
        // replyId and circleId are added only when positive, so a zero or negative value leaves
        // that key out of the body.
        if (community.replyId > 0) {
            rxHttp.add("replyId", community.replyId);
        }
        if (community.circleId > 0) {
            rxHttp.add("circleId", community.circleId);
        }

        return rxHttp.asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        communityPost -> {
                            // The callback runs first. Then the same post object is broadcast on
                            // LiveEventBus under "KEY_LIVE_ANCHOR_PUBLISH", so subscribers to that
                            // key receive it as well.
                            callback.onSuccess(communityPost);
                            //主播发布社区
                            LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).post(communityPost);
                        },
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable uploadFile(File file, String type, int isNeedWater, ScopeCallback<FileDataBean> callback) {
        // A millisecond timestamp is appended as _tt, so every upload URL differs, for example
        // "?_tt=1234567". The file, uid, type and watermark flag are sent as form fields.
        return getUploadApi(RxHttp.postForm(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", LoginManager.getUid())
                .add("type", type)
                .add("isNeedWater", isNeedWater)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable uploadFile(File file, String type, int isNeedWater, LifecycleCallback<FileDataBean> callback) {
        // Same upload as the ScopeCallback overload, for callers that hold a LifecycleCallback.
        return getUploadApi(RxHttp.postForm(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", LoginManager.getUid())
                .add("type", type)
                .add("isNeedWater", isNeedWater)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 调取第三方敏感字
     */
    public Disposable inspection(String text, String code, LifecycleCallback<String> callback) {
        // Builds the body by hand. A failed put is only logged, so the request still goes out with
        // whatever fields were set. The nickname is empty when no user info is stored.
        JSONObject params = new JSONObject();
        try {
            params.put("text", text);
            params.put("code", code);
            params.put("nickname", LoginManager.getUserInfo() != null ? LoginManager.getUserInfo().getNickName() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The login headers come from getUserApi. asString hands the raw reply to onSuccess, and
        // errors go through InspectionErrorHandler.
        return getUserApi(RxHttp.postJson(URL_INSPECTION))
                .setJsonParams(params.toString())
                .asString()
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        new InspectionErrorHandler(callback)
                );
    }

    /**
     * Passes an ErrorInfo's code and message to the callback's onFailed.
     */
    static void onInspectionError(LifecycleCallback callback, ErrorInfo info) {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }


    /**
     * 第三方用户关注
     *
     * @param focusUserId
     * @return
     */
    public Disposable attentionAuthor(String focusUserId, LifecycleCallback<AttentionResult> callback) {
        // String.format inserts the focus id into the path. The form post has no fields and
        // carries the login headers from getUserApi.
        return getUserApi(RxHttp.postForm(String.format(THIRD_ATTENTION, focusUserId)))
                .asResponse(AttentionResult.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    /**
     * 第三方用户取消关注
     *
     * @param focusUserId
     * @return
     */
    public Disposable attentionAuthorCancel(String focusUserId, LifecycleCallback<AttentionResult> callback) {
        // Cancel counterpart of attentionAuthor, with the same formatting and headers.
        return getUserApi(RxHttp.postForm(String.format(THIRD_ATTENTION_CANCEL, focusUserId)))
                .asResponse(AttentionResult.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * Adds the login headers to a request and returns the same instance. The token comes from
     * LoginManager, falling back to the stored UserInfo's token. x-user-header is the uid as JSON
     * when it is positive, for example {"uid":1024} for uid 1024, and an empty string otherwise.
     */
    private RxHttp getUserApi(RxHttp rxHttp) {
        String token = LoginManager.getToken();
        long uid = LoginManager.getUid();


        String xUserHeader = "";
        JSONObject json = new JSONObject();
        if (uid > 0) {
            try {
                json.put("uid", uid);
                xUserHeader = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        if (TextUtils.isEmpty(token)) {
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null) {
                token = userInfo.getToken();
            }
        }
        // With no token from either source, the request gets a fixed Basic Authorization value.
        // With a token, it gets "Bearer " followed by the token.
        if (token == null || token.isEmpty()) {
            rxHttp.addHeader("Authorization", "Basic YXBwOmFwcA==");
        } else {
            rxHttp.addHeader("Authorization", "Bearer " + token);
        }
        if (TextUtils.isEmpty(OpenInstallUtils.getI().getChannelId())) {
            getAppChannelValue();
        }
        // Channel, app version, client type and device id are added on every call, whether or not
        // the user is logged in.
        rxHttp.addHeader("channelApp", getAppChannelValue());
        rxHttp.addHeader("version", AppUtils.getVersionName());
        rxHttp.addHeader("client-type", "android");
        rxHttp.addHeader("deviceId", getDeviceId());

        rxHttp.addHeader("x-user-header", xUserHeader);

        return rxHttp;
    }


    /**
     * 关注用户/主播：直播模块调用信息模块
     *
     * @param focusUserId
     * @param callback
     */
    public void followUser(String focusUserId, ScopeCallback callback) {
        // The string id is converted with StringParser.toInt before being handed to the
        // information module's provider, which performs the follow and reports to the callback.
        if (getInfoHttpAPIProvider() != null) {
            int intFollowId = StringParser.toInt(focusUserId);
            getInfoHttpAPIProvider().followUser(intFollowId, callback);
        } else if (callback != null) {
            // Without a provider, the callback is told of failure with code 0. With a null
            // callback, nothing happens at all.
            callback.onFailed(0, "关注失败");
        }

    }

    /**
     * 取消关注用户/主播：直播模块调用信息模块
     *
     * @param focusUserId
     * @param callback
     */
    public void unfollowUser(String focusUserId, ScopeCallback callback) {
        if (getInfoHttpAPIProvider() != null) {
            int intFollowId = StringParser.toInt(focusUserId);
            getInfoHttpAPIProvider().unfollowUser(intFollowId, callback);
        } else if (callback != null) {
            // Same fallback as followUser, with its own failure message.
            callback.onFailed(0, "取消关注失败");
        }

    }

    /**
     * Takes a full URL and an optional query map, reads the body as a String, and reshapes it into
     * one flat MatchInfoGroup list. A null map is replaced by an empty one, so add always receives
     * a map.
     */
    public Disposable getMatchInfos(String url, Map<String, String> map, ScopeCallback<MatchInfoGroup> callback) {
        if (map == null) {
            map = new HashMap<>();
        }
        return getApi(RxHttp.get(url))
                .add(map)
                .asResponse(String.class)
                .map(new Function<String, MatchInfoGroup>() {
                    @Override
                    public MatchInfoGroup apply(String body) throws Exception {

                        MatchInfoGroup group = new MatchInfoGroup();
                        List<MatchInfo> matchInfos = new ArrayList<>();

                        // An empty body yields a group whose match list is never set.
                        if (!TextUtils.isEmpty(body)) {
                            JSONObject json = new JSONObject(body);
                            // keys lists date strings in display order. Each date names an object
                            // holding finished, going and uncoming sections, read in that order,
                            // so finished matches come first within each date.
                            JSONArray keys = json.optJSONArray("keys");
                            if (keys != null && keys.length() > 0) {
                                for (int i = 0; i < keys.length(); i++) {
                                    String time = keys.optString(i);//日期
                                    JSONObject matchesObj = json.optJSONObject(time);
                                    if (matchesObj != null) {
                                        // Each section is read in its own try block, so a
                                        // malformed section loses only its own matches. Failures
                                        // in the upcoming section are dropped without logging.
                                        try {
                                            JSONObject finishedObj = matchesObj.optJSONObject("finished");
                                            addData(matchInfos, finishedObj, time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            //正在进行中
                                            JSONObject goingObj = matchesObj.optJSONObject("going");
                                            addData(matchInfos, goingObj, time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            //未开赛
                                            JSONObject upcomingObj = matchesObj.optJSONObject("uncoming");
                                            addData(matchInfos, upcomingObj, time);
                                        } catch (Exception ignored) {
                                        }

                                        // The list is shared across dates, so after each date the
                                        // current last element is flagged. For example, with keys
                                        // ["d1","d2"], three matches under d1 and two under d2,
                                        // items 3 and 5 are flagged. A date that adds nothing
                                        // flags the previous date's last item again.
                                        try {
                                            if (!matchInfos.isEmpty()) {
                                                MatchInfo lastMatch = matchInfos.get(matchInfos.size() - 1);
                                                if (lastMatch != null) {
                                                    lastMatch.setLast(true);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            //赋值
                            if (matchInfos.isEmpty()) {
                                // startTime is read only when no date yielded any match.
                                try {
                                    String startTime = json.optString("startTime");
                                    group.setStartTime(startTime);//比赛开始时间
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            group.setMatchInfos(matchInfos);
                        }


                        return group;
                    }

                    // Skips a missing section, and a matches value that is empty or exactly "[]".
                    // Otherwise Gson parses the array, every match is stamped with its date key,
                    // and the section is appended.
                    private void addData(List<MatchInfo> matches, JSONObject timeObj, String time) {
                        if (timeObj != null) {
                            Gson gson = new Gson();
                            // optString returns the array's JSON text, which Gson then parses into
                            // MatchInfo objects.
                            String matchesJson = timeObj.optString("matches");
                            if (TextUtils.isEmpty(matchesJson)) {
                                return;
                            }
                            if (matchesJson.equals("[]")) {
                                return;
                            }
                            List<MatchInfo> sectionMatches = gson.fromJson(matchesJson, new TypeToken<ArrayList<MatchInfo>>() {
                            }.getType());
                            if (sectionMatches == null || sectionMatches.isEmpty()) {
                                return;
                            }
                            addTime(sectionMatches, time);
                            matches.addAll(sectionMatches);
                        }
                    }


                    // Stamps each match with the date key from the outer keys array, for example
                    // "d1".
                    private void addTime(List<MatchInfo> matches, String time) {
                        if (matches == null) {
                            return;
                        }
                        for (MatchInfo match : matches) {
                            match.setMatchDate(time);
                        }

                    }

                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable getAnchorInfo(Map<String, String> map, LifecycleCallback<List<AnchorInfo>> callback) {
        // The caller's map becomes the whole query. The reply is parsed as a list of AnchorInfo.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_INFO_LIST))
                .add(map)
                .asResponseList(AnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Observable<Anchor> getAnchorBannerObservable() {
        // Returns the request without subscribing, so callers can combine it with other streams
        // before subscribing.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_BANNER_NEW)).asResponse(Anchor.class);
    }

    public Disposable getAnchorBanner(ScopeCallback<Anchor> callback) {
        // With an owner, the request is bound to that owner's lifecycle. Without one, it only
        // switches to the main thread, and the returned Disposable is the caller's only way to
        // cancel it.
        if (callback.getOwner() != null) {
            return getAnchorBannerObservable()
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(callback::onSuccess,
                            (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        }
        return getAnchorBannerObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Observable<Anchor> getAnchorHomeObservable() {
        // Returns the home-page request without subscribing, like getAnchorBannerObservable.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_HOME_NEW)).asResponse(Anchor.class);
    }

    public Disposable getAnchorHome(ScopeCallback<Anchor> callback) {
        // Same owner rule as getAnchorBanner.
        if (callback.getOwner() != null) {
            return getAnchorHomeObservable()
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(callback::onSuccess,
                            (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        }
        return getAnchorHomeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Observable<List<AnchorHotMatch>> getAnchorHotMatchObservable() {
        Map<String, String> params = new HashMap<>();
        // uuId is the uid when logged in and the 32-character device id otherwise, via getUserId.
        // At most 30 matches are requested.
        params.put("uuId", getUserId());
        params.put("limit", "30");

        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_HOT_MATCH))
                .add(params)
                .asResponseList(AnchorHotMatch.class)
                .map(new Function<List<AnchorHotMatch>, List<AnchorHotMatch>>() {
                    @Override
                    public List<AnchorHotMatch> apply(List<AnchorHotMatch> list) throws Exception {
                        //预约过的赛事，将对应的预约状态改一下
                        if (UserResourceRepository.instance != null && UserResourceRepository.instance.getBookMatchIds() != null) {
                            // Marks matches the user has booked by comparing each booked id from
                            // UserResourceRepository, as a string, with the match id. For example,
                            // with booked ids {101, 202}, an item with match id "202" becomes
                            // appointed. Flags are only ever set, never cleared, and nothing is
                            // marked before getUserResources has stored the repository.
                            for (AnchorHotMatch item : list) {
                                for (int id : UserResourceRepository.instance.getBookMatchIds()) {
                                    if ((id + "").equals(item.getMatchId())) {
                                        item.setUserIsAppointment(true);
                                    }
                                }
                            }
                        }
                        return list;
                    }
                });
    }

    /**
     * 获取热门赛事列表
     *
     * @param callback
     * @return
     */
    public Disposable getAnchorHotMatch(ScopeCallback<List<AnchorHotMatch>> callback) {
        // Same owner rule as getAnchorBanner, applied to the marked hot-match list.
        if (callback.getOwner() != null) {
            return getAnchorHotMatchObservable()
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(
                            callback::onSuccess,
                            (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        }
        return getAnchorHotMatchObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Observable<AnchorResponse> getHotAnchorObservable(Map<String, String> map) {
        // The caller's map becomes the query. The request is returned without subscribing.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_HOT_ANCHOR))
                .add(map)
                .asResponse(AnchorResponse.class);
    }

    /**
     * 获取热门主播
     *
     * @param map
     * @param callback
     * @return
     */
    public Disposable getHotAnchor(Map<String, String> map, ScopeCallback<AnchorResponse> callback) {
        // Same owner rule as getAnchorBanner.
        if (callback.getOwner() != null) {
            return getHotAnchorObservable(map)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(
                            callback::onSuccess,
                            (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        }
        return getHotAnchorObservable(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    public Disposable operatorRoom(String chatId, String roomId, String operatorType, String operatorUserId, String setUserId, String time, ScopeCallback<String> callback) {
        // An empty duration is sent as "0".
        if(TextUtils.isEmpty(time)){
            time="0";
        }
        // All operator fields go out as query parameters on getLiveBaseUrl. The reply is parsed as
        // a String.
        return getApi(RxHttp.get(getLiveBaseUrl() + URL_ROOM_OPERATOR))
                .add("chatId", chatId)
                .add("roomId", roomId)
                .add("operatorType", operatorType)
                .add("operatorUserId", operatorUserId)
                .add("setUserId", setUserId)
                .add("time", time)
                .asResponse(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                            callback.onSuccess(s);
                        }, (OnError) info -> {
                            callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                        }
                );
    }


    /**
     * 新人进入直播间
     *
     * @param callback
     * @return
     */
    public Disposable getAnchorHomeGuidInfo(ScopeCallback<RandomAnchorInfo> callback) {
        // Takes no parameters and parses the reply as a RandomAnchorInfo.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_HOME_REGISTER_GUIDER))
                .asResponse(RandomAnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner())).subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );

    }

    /*
     * 拉黑用户
     */
    public Disposable sendBlockUser(String adminId, String userId, ScopeCallback<String> callback) {
        // The admin and target ids go out as query parameters. The reply is read with asObject,
        // and errors go through BlockUserErrorHandler.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_CHAT_BLOCK_USER))
                .add("adminId", adminId)
                .add("userId", userId)
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        new BlockUserErrorHandler(callback)
                );
    }

    /**
     * Passes an ErrorInfo's code and message to the callback's onFailed.
     */
    static void onBlockUserError(ScopeCallback callback, ErrorInfo info) {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }


    /**
     * 点击用户获取用户信息
     *
     * @param userId
     * @param callback
     * @return
     */
    public Disposable getUserSimpleInfo(String userId, String roomId, ScopeCallback<ChatUserInfo> callback) {
        // userId and roomId select the user's card in a room. The reply is parsed as a
        // ChatUserInfo.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_USER_INFO))
                .add("userId", userId)
                .add("roomId", roomId)
                .asResponse(ChatUserInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取宝箱列表
     */
    public Disposable getLuckyBoxs(String userId, ScopeCallback<LuckyBoxGroup> callback) {
        // Reads the box list and turns it into a LuckyBoxGroup with counts and a current/next
        // pair. The work happens inside map, before delivery on the main thread.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_LUCKY_BOX_LIST))
                .add("userId", userId)
                .asResponseList(LuckyBox.class)
                .map(new Function<List<LuckyBox>, LuckyBoxGroup>() {
                    @Override
                    public LuckyBoxGroup apply(List<LuckyBox> boxes) {
                        LuckyBoxGroup group = new LuckyBoxGroup();
                        // A null or empty list yields a group with an empty box list and no
                        // current or next box.
                        if (boxes == null || boxes.isEmpty()) {
                            group.setBoxes(new ArrayList<>());
                            return group;
                        }
                        LuckyBox current = null;
                        LuckyBox next = null;
                        int enableCount = 0;
                        int openCount = 0;

                        LuckyBox priorBox = null;
                        for (int i = 0; i < boxes.size(); i++) {
                            LuckyBox box = boxes.get(i);
                            // Null entries are skipped entirely: they get no index, are not
                            // counted and never become priorBox.
                            if (box == null) {
                                continue;
                            }
                            box.setIndex(i);
                            // Status "1" counts as opened and "2" as enabled, and the first box
                            // with status "3" becomes next. For example, statuses
                            // ["1","1","3","3"] give openCount 2, enableCount 0, next at index 2
                            // and current at index 1.
                            if (box.getOpenStatus().equals("1")) {
                                openCount++;
                            } else if (box.getOpenStatus().equals("2")) {
                                enableCount++;
                            } else if (box.getOpenStatus().equals("3")) {
                                // Only the first status-3 box is taken, and later ones leave next
                                // and current unchanged. If the first non-null box has status 3,
                                // current and next are the same box.
                                if (next == null) {
                                    box.setNext(true);
                                    // 当前宝箱取上一个非空宝箱，没有时取自身
                                    if (priorBox == null) {
                                        next = box;
                                        current = next;
                                    } else {
                                        current = priorBox;
                                        next = box;
                                    }
                                }
                            }
                            // The last position is flagged only when that entry is non-null,
                            // because null entries leave the loop earlier.
                            if (i == boxes.size() - 1) {
                                box.setLast(true);
                            }
                            priorBox = box;
                        }

                        // When no box has status 3, next and current stay null, while the counts
                        // are still set.
                        group.setBoxes(boxes);
                        group.setNext(next);
                        group.setEnableCount(enableCount);
                        group.setOpentCount(openCount);
                        group.setCurrent(current);
                        return group;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 开宝箱
     */
    public Disposable openLuckyBox(String userId, String boxId, ScopeCallback<String> callback) {
        // userId and boxId go out as query parameters. The reply is read with asObject as a
        // String.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_OPEN_LUCKY_BOX))
                .add("userId", userId)
                .add("boxId", boxId)
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 统计观看时长
     */
    public Disposable sendScanTime(String userId, int countdown, LifecycleCallback<String> callback) {
        // countdown is sent as duration. The reply is read with asObject.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_SCAN_LIVEING_TIME))
                .add("userId", userId)
                .add("duration", countdown)
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    /**
     * 申请主播状态
     */
    public Disposable getAnchorApplyResult(ScopeCallback<String> callback) {
        // The two overloads send the same request and differ only in the callback type.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_APPLY_RESULT))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 申请主播状态
     */
    public Disposable getAnchorApplyResult(LifecycleCallback<String> callback) {
        // LifecycleCallback overload of the same apply-result request.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_APPLY_RESULT))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 系统公告
     */
    public Disposable getLiveNotice(ScopeCallback<NoticeBean> callback) {
        // The system notice is fetched from getBaseUrl and parsed as a NoticeBean.
        return getApi(RxHttp.get(getBaseUrl() + LIVE_NOTICE))
                .asResponse(NoticeBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable postAppointmentAdd(String matchId, LifecycleCallback<String> callback) {
        // Lifecycle-bound appointment that sends userId and matchId as JSON. Unlike the
        // ApiCallback overloads, an error with code 200 is reported here as a failure.
        return getApi(RxHttp.postJson(getBaseUrl() + ANCHOR_POST_APPOINTMENT_ADD))
                .add("userId", getUid())
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable postAppointmentCancel(String matchId, ApiCallback<String> callback) {
        // Sends the same userId and matchId JSON as the add request, but to the cancel path.
        return getApi(RxHttp.postJson(getBaseUrl() + ANCHOR_POST_APPOINTMENT_CANCEL))
                .add("userId", getUid())
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) info -> {
                            // An error carrying code 200 is a success without data, and reaches
                            // the callback as an empty success. This call is not bound to a
                            // lifecycle: it runs on the `SchedulersUtils` scheduler and delivers on
                            // the main thread.
                            if (info.getErrorCode() != 200) {
                                callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                            } else {
                                callback.onSuccess("");
                            }
                        }
                );
    }

    public Disposable postAppointmentAdd(String matchId, String anchorId, ApiCallback<String> callback) {
        // Adds anchorId to the appointment body, which the lifecycle-bound overload does not send.
        return getApi(RxHttp.postJson(getBaseUrl() + ANCHOR_POST_APPOINTMENT_ADD))
                .add("userId", getUid())
                .add("matchId", matchId)
                .add("anchorId", anchorId)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) info -> {
                            // Same rule as the cancel call: an error with code 200 is an empty
                            // success.
                            if (info.getErrorCode() != 200) {
                                callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                            } else {
                                callback.onSuccess("");
                            }
                        }
                );
    }

    public Disposable getAppointmentPage(Map<String, String> map, ScopeCallback<MatchAppointment> callback) {
        // userId is added before the caller's map, whose entries become further query parameters.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_APPOINTMENT_LIST))
                .add("userId", getUid())
                .add(map)
                .asResponse(MatchAppointment.class)
                .map(new Function<MatchAppointment, MatchAppointment>() {
                    @Override
                    public MatchAppointment apply(MatchAppointment matchAppointment) throws Exception {
                        // Same booked-match marking as getAnchorHotMatchObservable, applied to
                        // every MatchInfo in the page's list before delivery.
                        if (UserResourceRepository.instance != null && UserResourceRepository.instance.getBookMatchIds() != null) {
                            for (MatchInfo info : matchAppointment.list) {
                                for (int item : UserResourceRepository.instance.getBookMatchIds()) {
                                    if ((item + "").equals(info.getMatchId())) {
                                        info.setUserIsAppointment(true);
                                    }
                                }
                            }
                        }
                        return matchAppointment;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable getMatchInfo(String matchId, LifecycleCallback<AnchorScheduleInfo> callback) {
        // Reuses the match-detail request from getMatchPlayInfo and maps the bean into an
        // AnchorScheduleInfo.
        return getApi(RxHttp.get(MATCH_PLAY))
                .add("id", matchId)
                .add("userId", loadUserId())
                .asResponse(MatchItemBean.class)
                .map(new Function<MatchItemBean, AnchorScheduleInfo>() {
                    @Override
                    public AnchorScheduleInfo apply(MatchItemBean bean) {
                        AnchorScheduleInfo scheduleInfo = new AnchorScheduleInfo();
                        // Numeric bean fields become strings through String.valueOf. For example,
                        // a sport id of 2 becomes "2" for matchType.
                        scheduleInfo.setOpenDate(String.valueOf(bean.getMatchTime()));
                        scheduleInfo.setMatchId(String.valueOf(bean.getMatchId()));
                        scheduleInfo.setTcLeagueNick(bean.getLeagueName());
                        scheduleInfo.setMatchType(String.valueOf(bean.getSportId()));
                        scheduleInfo.setGuestTeamName(bean.getGuestTeamName());
                        scheduleInfo.setGuestTeamLogo(bean.getGuestTeamLogo());
                        scheduleInfo.setGuestTeamScore(String.valueOf(bean.getGuestTeamScore()));
                        scheduleInfo.setHostTeamName(bean.getHostTeamName());
                        scheduleInfo.setHostTeamLogo(bean.getHostTeamLogo());
                        scheduleInfo.setHostTeamScore(String.valueOf(bean.getHostTeamScore()));
                        scheduleInfo.setStatus(String.valueOf(bean.getMatchStatus()));
                        scheduleInfo.setRound(bean.getRound());
                        // Only an isReservation of exactly 1 counts as appointed; any other value
                        // gives false.
                        scheduleInfo.setUserIsAppointment(1 == bean.getIsReservation());

                        // Side effect: the sport id becomes the static liveType, so a following
                        // getLiveGiftList asks for this sport's gifts.
                        liveType = bean.getSportId();
                        return scheduleInfo;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        new MatchInfoErrorHandler(callback)
                );
    }

    /**
     * Passes an ErrorInfo's code and message to the callback's onFailed.
     */
    static void onMatchInfoError(LifecycleCallback callback, ErrorInfo info) {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * 直播间颜色
     *
     * @param callback
     * @return
     */
    public Disposable getLiveChatColorList(ScopeCallback<ChatTxtColor> callback) {
        // The chat colour list comes from getBaseUrl and is parsed as a ChatTxtColor.
        return getApi(RxHttp.get(getBaseUrl() + LIVE_COLORLIST))
                .asResponse(ChatTxtColor.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取用户聊天室身份
     *
     * @param userId
     * @param roomId
     * @param callback
     * @return
     */
    public Disposable getUserIdentity(String userId, String roomId, ScopeCallback<ChatRoomIdentity> callback) {
        // Uses getBaseUrl rather than the live base URL. roomId and userId select the identity.
        return getApi(RxHttp.get(getBaseUrl() + URL_USER_IDENTITY))
                .add("roomId", roomId)
                .add("userId", userId)
                .asResponse(ChatRoomIdentity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取VIP座位列表
     *
     * @param anchorId
     * @param map
     * @param callback
     * @return
     */
    public Disposable getAnchorVipSeatList(String anchorId, Map<String, String> map, ScopeCallback<AnchorVipSeatList> callback) {
        // anchorId is added before the caller's map, whose entries become further query
        // parameters.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_VIP_SEAT_LIST))
                .add("anchorId", anchorId)
                .add(map)
                .asResponse(AnchorVipSeatList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取贵族配置
     *
     * @param callback
     * @return
     */
    public Disposable getNobilityInfo(ScopeCallback<VipConfig> callback) {
        // Takes no parameters and parses the nobility configuration as a VipConfig.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_NOBILITY_INFO))
                .asResponse(VipConfig.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 开通贵族
     *
     * @param anchorId
     * @param chatId
     * @param nobilityId
     * @param callback
     * @return
     */
    public Disposable getNobilityOpen(String anchorId, String chatId, String nobilityId, ScopeCallback<String> callback) {
        // anchorId, chatId and nobilityId go out as query parameters. The reply is read as a
        // String.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_NOBILITY_OPEN))
                .add("anchorId", anchorId)
                .add("chatId", chatId)
                .add("nobilityId", nobilityId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * @desc 获取用户财富等级
     */
    public Disposable getUserWealth( ScopeCallback<UserWealth> wealthCallBack) {
        // Errors go through UserWealthErrorHandler. The LifecycleCallback overload uses the plain
        // OnError lambda instead.
        return getApi(RxHttp.get(getBaseUrl() + USER_WEALTH))
                .asResponse(UserWealth.class)
                .as(RxLife.asOnMain(wealthCallBack.getOwner()))
                .subscribe(
                        wealthCallBack::onSuccess,
                        new UserWealthErrorHandler(wealthCallBack)
                );
    }

    /**
     * Passes an ErrorInfo's code and message to the callback's onFailed.
     */
    static void onUserWealthError(ScopeCallback wealthCallBack, ErrorInfo info) {
        wealthCallBack.onFailed(info.getErrorCode(), info.getErrorMsg());
    }


    /**
     * @desc 获取用户财富等级
     */
    public Disposable getUserWealth( LifecycleCallback<UserWealth> wealthCallBack) {
        // Same wealth request as the ScopeCallback overload, for callers that hold a
        // LifecycleCallback.
        return getApi(RxHttp.get(getBaseUrl() + USER_WEALTH))
                .asResponse(UserWealth.class)
                .as(RxLife.asOnMain(wealthCallBack.getOwner()))
                .subscribe(
                        wealthCallBack::onSuccess,
                        (OnError) info -> wealthCallBack.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    /*
     * 取消使用商品
     */
    public Disposable cancelProp(String articleId, String anchorId, String chatId, LifecycleCallback<String> callback) {
        // Mirror of userProp on the cancel path, with the same three query parameters.
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_PACKAGE_CANCEL))
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /*
     * 获取房间在线用户资料
     */
    public Disposable getAudienceList(String roomId, String userId, ScopeCallback<List<Audience>> callback) {
        // Uses getBaseUrl. roomId and userId select the online list, which is parsed as a list of
        // Audience.
        return getApi(RxHttp.get(getBaseUrl() + LIVE_GET_AUDIENCE_LIST))
                .add("roomId", roomId)
                .add("userId", userId)
                .asResponseList(Audience.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /*
     * 喇叭配置
     */
    public Disposable getHornInfo(ScopeCallback<List<HornBean>> callback) {
        // Takes no parameters and parses the horn configuration as a list of HornBean.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_HORN_INFO))
                .asResponseList(HornBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取礼物列表
     */
    public Disposable getLiveGiftList(ScopeCallback<List<Gift>> callback) {
        // A liveType above 100 is replaced by 7 in the static field itself, so the change persists
        // for later requests. For example, with liveType 105, sportId 7 is sent and liveType stays
        // 7.
        if (liveType > 100) {
            liveType = 7;
        }
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GIFT_LIST))
                .add("sportId", liveType)
                .asResponseList(Gift.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        (List<Gift> list) -> {
                            // The callback runs before the list is cached. A cache read made
                            // during onSuccess therefore still sees the previous cache.
                            callback.onSuccess(list);
                            cacheLiveGiftList(list);
                        },
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    public void cacheLiveGiftList(List<Gift> list) {
        // A null or empty list is not written, so the previously cached list is kept.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Serialized to JSON with JsonUtil and stored in SpUtil under a fixed key. The reader
        // below uses the same key.
        String key = "LIVEGIFTLIST_KEY";
        String value = JsonUtil.toJsonStr(list);
        SpUtil.put(key, value);
    }

    /**
     * Reads the cached gift list back from SpUtil. Any exception while reading leaves the empty
     * list, which is then returned.
     */
    public List<Gift> cacheLiveGiftList() {
        List<Gift> list = new ArrayList<>();
        try {
            String key = "LIVEGIFTLIST_KEY";
            String value = SpUtil.getString(key);
            list = JsonUtil.jsonToList(value, Gift.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Prefetches only to fill the cache: it has no callback, no lifecycle binding and an empty
     * error handler, and it runs on the SchedulersUtils scheduler. It applies the same liveType
     * rule as the callback overload.
     */
    public Disposable getLiveGiftList() {
        if (liveType > 100) {
            liveType = 7;
        }
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GIFT_LIST))
                .add("sportId", liveType)
                .asResponseList(Gift.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .subscribe(
                        (List<Gift> list) -> {
                            cacheLiveGiftList(list);
                        },
                        info -> {

                        }
                );
    }

    /**
     * 发送正常礼物
     *
     * @param gitfId
     * @param anchorId
     * @param chatId
     * @param count
     * @param giftType           礼物类型
     * @param continuityStatus   连续赠送状态
     * @param callback
     */
    public Disposable sendGiftLive(String gitfId, String anchorId, String chatId, String count, String giftType, String continuityStatus, ScopeCallback<GiftPointLive> callback) {
        // Posts a form to the base URL with the gift, anchor, chat, count, type and
        // continuity-status fields.
        return getApi(RxHttp.postForm(getBaseUrl() + ANCHOR_SEND_GIFT))
                .add("giftId", gitfId)
                .add("anchorId", anchorId)
                .add("chatId", chatId)
                .add("count", count)
                .add("type", giftType)
                .add("continuityStatus", continuityStatus)
                .asResponse(GiftPointLive.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        liveGiftBean -> {
                            callback.onSuccess(liveGiftBean);
                        },
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 发送主播比赛礼物
     *
     * @param chatId
     * @param continuityStatus  连续赠送状态
     * @param count
     * @param gitfId
     * @param matchId
     * @param callback
     */
    public Disposable sendGiftMatch(String chatId, String continuityStatus, String count, String gitfId, String matchId, ScopeCallback<GiftPointMatch> callback) {
        // Sends the match gift as JSON. Unlike sendGiftLive, it sends no anchorId or type but
        // carries matchId.
        return getApi(RxHttp.postJson(getBaseUrl() + ANCHOR_SEND_GIFT_Match))
                .add("chatId", chatId)
                .add("continuityStatus", continuityStatus)
                .add("count", count)
                .add("giftId", gitfId)
                .add("matchId", matchId)
                .asResponse(GiftPointMatch.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        matchGiftBean -> {
                            callback.onSuccess(matchGiftBean);
                        },
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 喇叭聊天
     *
     * @param anchorId
     * @param articleId
     * @param chatId
     * @param content
     * @param linkUserId
     * @param linkNickName
     * @param callback
     */
    public Disposable getHornUse(String anchorId, String articleId, String chatId, String content, String linkUserId, String linkNickName, LifecycleCallback<List<HornBean>> callback) {
        // Sends the horn message fields as query parameters. The reply is parsed as a list of
        // HornBean.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_HORN_USE))
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .add("content", content)
                .add("linkUserId", linkUserId)
                .add("linkNickName", linkNickName)
                .asResponseList(HornBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取活动列表
     */
    public Disposable getActivities(ScopeCallback<List<LiveActivities>> callback) {
        // Takes no parameters and parses the reply as a list of LiveActivities.
        return getApi(RxHttp.get(getBaseUrl() + USER_ACTIVITY_LIST))
                .asResponseList(LiveActivities.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 是否有注册送钱活动
     *
     * @param callback
     * @return
     */
    public Disposable hasRegisterGift(ScopeCallback<List<LoginGift>> callback) {
        // Read before the request is built, so it reflects the login state at call time. It is
        // empty when the user is logged out.
        String uid = getRegisterUserId();
        return getApi(RxHttp.get(getBaseUrl() + USER_ACTIVITY_LIST))
                .asResponseList(LiveActivities.class)
                .flatMap(new Function<List<LiveActivities>, ObservableSource<List<LoginGift>>>() {
                    @Override
                    public ObservableSource<List<LoginGift>> apply(List<LiveActivities> list) throws Exception {
                        String actitityId = "";
                        for (LiveActivities item : list) {
                            if ("2".equals(item.getActivityType())) {
                                actitityId = item.getId();
                                break;
                            }
                        }
                        // Without such an activity, it emits an empty list, so the callback still
                        // gets onSuccess rather than an error.
                        if (TextUtils.isEmpty(actitityId)) {
                            return Observable.just(new ArrayList<LoginGift>());
                        }
                        // subscribeOnCurrent keeps the inner request on the thread where flatMap
                        // is running instead of scheduling it again. Errors from either stage
                        // reach the same onFailed.
                        return getApi(RxHttp.get(getBaseUrl() + GET_LOGIN_GIFT_LIST))
                                .add("activityId", actitityId)
                                .add("userId", uid)
                                .subscribeOnCurrent()
                                .asResponseList(LoginGift.class);
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * Unlike getUserId, this returns an empty string for a logged-out user, not the device id.
     */
    private String getRegisterUserId() {
        String uid = "";
        try {
            uid = LoginManager.isLogin() ? LoginManager.getUid() + "" : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uid == null ? "" : uid;
    }


    /**
     * 获取邀请列表
     *
     * @param activityId
     * @param callback
     * @return
     */
    public Disposable getActivitiesInviteList(String activityId, ScopeCallback<List<LiveActivitiesInvite>> callback) {
        // activityId selects the activity, and the invites come back as a list of
        // LiveActivitiesInvite.
        return getApi(RxHttp.get(getBaseUrl() + USER_ACTIVITY_INVITE_LIST))
                .add("activityId", activityId)
                .asResponseList(LiveActivitiesInvite.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 领取邀请
     *
     * @param activityId
     * @param ruleId
     * @param callback
     * @return
     */
    public Disposable getActivityInviteReceive(String activityId, String ruleId, LifecycleCallback<String> callback) {
        // userId comes from getUserId, so a logged-out user sends the device id.
        return getApi(RxHttp.get(getBaseUrl() + USER_ACTIVITY_INVITE_RECEIVE))
                .add("activityId", activityId)
                .add("ruleId", ruleId)
                .add("userId", getUserId())
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取热搜榜
     */
    public Disposable getLiveSearchPopularList(ScopeCallback<List<LiveSearchPopular>> callback) {
        // Takes no parameters and parses the trending searches as a list of LiveSearchPopular.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_POPULAR_LIST))
                .asResponseList(LiveSearchPopular.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 直播间搜索
     */
    public Disposable postLiveSearch(String keyword, String searchType, LiveSearchNewsHandler newsHandler, ScopeCallback<LiveSearch> callback) {
        // The keyword and search type are sent as a JSON body to the live base URL.
        return getApi(RxHttp.postJson(getLiveBaseUrl() + ANCHOR_POST_SEARCH))
                .add("keyword", keyword)
                .add("searchType", searchType)
                .asResponse(LiveSearch.class)
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(LiveSearch liveSearch) throws Exception {
                        // The optional newsHandler fills the news list inside map, before delivery
                        // on the main thread.
                        if (liveSearch != null && newsHandler != null) {
                            liveSearch.setNewsList(newsHandler.handle(liveSearch));
                        }
                        return liveSearch;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        (LiveSearch liveSearch) -> {
                            // GreenAnchorFillerUtil adjusts the result on the main thread just
                            // before the callback receives it.
                            GreenAnchorFillerUtil.INSTANCE.optLiveSearch(liveSearch);
                            callback.onSuccess(liveSearch);
                        },
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取主播赛事预告
     */
    public Disposable getAnchorAppointmentList(String anchorId, ApiCallback<List<AnchorAppointment>> callback) {
        // Not bound to a lifecycle. It runs on the SchedulersUtils scheduler, delivers on the main
        // thread, and can be stopped only through the returned Disposable.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_GET_ANCHOR_APPOINTMENT))
                .add("anchorId", anchorId)
                .asResponseList(AnchorAppointment.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取主播下一场
     */
    public Disposable getNextNoticeMatch(String anchorId, ApiCallback<NextNoticeMatch> callback) {
        // Same threading as getAnchorAppointmentList, for the anchor's next announced match.
        return getApi(RxHttp.get(getLiveBaseUrl() + ANCHOR_NEXT_NOTICE_MATCH))
                .add("anchorId", anchorId)
                .asResponse(NextNoticeMatch.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取福袋/红包列表
     */
    public void getLuckyPackageList(String roomId, ScopeCallback<List<LuckyPkg>> callback) {
        // Returns nothing, so the request can be stopped only through the callback owner's
        // lifecycle.
        getApi(RxHttp.get(getLiveBaseUrl() + URL_LUCKY_PACKAGE_LIST))
                .add("roomId", roomId)
                .asResponseList(LuckyPkg.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 发送福袋/红包
     */
    public void sendLuckyPackageList(String roomId, String chatId, String anchorId,
                                     int amount, int num, int isLucky, int type, ScopeCallback<String> callback) {
        // All seven fields are sent as a JSON body. Errors go through
        // LuckyPackageListErrorHandler.
        getApi(RxHttp.postJson(getLiveBaseUrl() + URL_SEND_LUCKY_PACKAGE))
                .add("amount", amount)
                .add("anchorId", anchorId)
                .add("chatId", chatId)
                .add("isLucky", isLucky)
                .add("num", num)
                .add("roomId", roomId)
                .add("type", type)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        new LuckyPackageListErrorHandler(callback)
                );
    }

    /**
     * Passes an ErrorInfo's code and message to the callback's onFailed.
     */
    static void onSendLuckyPackageError(ScopeCallback callback, ErrorInfo info) {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * 抢福袋/红包
     */
    public void joinLuckyPkg(String roomId, String luckyPkgId, ScopeCallback<String> callback) {
        // The package id is sent under the key id, together with roomId, as JSON.
        getApi(RxHttp.postJson(getLiveBaseUrl() + URL_JOIN_LUCKY_PACKAGE))
                .add("roomId", roomId)
                .add("id", luckyPkgId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * A logged-in user is identified by uid, anyone else by AppUtils.getDeviceId32(). An exception
     * or a null result gives an empty string.
     */
    private String getUserId() {
        String uid = "";
        try {
            uid = LoginManager.isLogin() ? LoginManager.getUid() + "" : AppUtils.getDeviceId32();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uid == null ? "" : uid;
    }

    /**
     * Takes no parameters. Like the other void methods here, it relies on the owner's lifecycle
     * for cancellation.
     */
    public void getMoneyRegister(ScopeCallback<RegisterMoneyActivities> callback) {
        getApi(RxHttp.get(getBaseUrl() + GET_REGISTER_MONEY))
                .asResponse(RegisterMoneyActivities.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );

    }


    /**
     * 获取同场竞技列表
     *
     * @param roomId
     * @param callback
     */
    public void getLiveBetInfoList(String roomId, String matchId, ScopeCallback<List<BetInfo>> callback) {
        // roomId and matchId select the guessing entries, which are parsed as a list of BetInfo.
        getApi(RxHttp.get(getBaseUrl() + URL_GET_BET_INFO))
                .add("roomId", roomId)
                .add("matchId", matchId)
                .asResponseList(BetInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * roomId selects the room. The most recently ended guessing result is parsed as
     * BetResultGiftData.
     */
    public void getLiveBetResult(String roomId, ScopeCallback<BetResultGiftData> callback) {
        getApi(RxHttp.get(getBaseUrl() + URL_GET_BET_RESULT))
                .add("roomId", roomId)
                .asResponse(BetResultGiftData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取竞猜余额
     *
     * @param callback
     */
    public void getLiveBetBalance(ScopeCallback<BetBalance> callback) {
        // Takes no parameters and parses the user's guessing balance as a BetBalance.
        getApi(RxHttp.get(getBaseUrl() + URL_GET_BET_BALANCE))
                .asResponse(BetBalance.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 提交竞猜
     *
     * @param id
     * @param money
     * @param teamType
     * @param callback
     */
    public void commitBet(String id, int money, int teamType, ScopeCallback<BetBalance> callback) {
        // Sends guessingId, money and type as JSON. The reply is parsed as a BetBalance.
        getApi(RxHttp.postJson(getBaseUrl() + URL_COMMIT_BET))
                .add("guessingId", id)
                .add("money", money)
                .add("type", teamType)
                .asResponse(BetBalance.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );


    }

    public Disposable getAdvertisingList(String type, ScopeCallback<List<CommonBannerInfo>> callback) {
        // client is fixed to "APP/H5", and the caller's type goes out as position.
        return getApi(RxHttp.get(getBaseUrl() + URL_ADVERTISING_LIST))
                .add("client", "APP/H5")
                .add("position", type)
                .asResponseList(CommonBannerInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取直播间qz数量
     */
    public void getRoomQZ(String recordId, ScopeCallback<AnchorHotNum> callback) {
        // recordId selects the record. The reply is parsed as an AnchorHotNum.
        getApi(RxHttp.get(getLiveBaseUrl() + URL_GET_LIVE_ROOM_QZ_NUM))
                .add("recordId", recordId)
                .asResponse(AnchorHotNum.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取主播排行榜
     */
    public Disposable getAnchorRankList(int rankType, ScopeCallback<List<AnchorRankBean>> callback) {
        // userId is empty when the user is logged out.
        String uid = "";
        if (LoginManager.isLogin()) {
            uid = LoginManager.getUid() + "";
        }
        return getApi(RxHttp.get(getBaseUrl() + URL_ANCHOR_RANK))
                .add("rankType", rankType)
                .add("userId", uid)
                .asResponseList(AnchorRankBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取用户打赏主播贡献榜
     */
    public Disposable getFansRankList(int rankType, ScopeCallback<List<AnchorRankBean>> callback) {
        // Same login rule as getAnchorRankList, on the fan-contribution path.
        String uid = "";
        if (LoginManager.isLogin()) {
            uid = LoginManager.getUid() + "";
        }
        return getApi(RxHttp.get(getBaseUrl() + URL_FANS_RANK))
                .add("rankType", rankType)
                .add("userId", uid)
                .asResponseList(AnchorRankBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    public void getLiveAd(String anchorId, ScopeCallback<LiveAd> callback) {
        // Reads the raw body with asObject and decodes the ad envelope by hand in map.
        getApi(RxHttp.get(getLiveBaseUrl() + URL_LIVE_ROOM_AD_INFO))
                .add("anchorId", anchorId)
                .asObject(String.class)
                .map(new Function<String, LiveAd>() {
                    @Override
                    public LiveAd apply(String body) throws Exception {
                        // Without an ad to show, a hidden ad is returned (RxJava refuses a null),
                        // so the caller hides the ad slot.
                        LiveAd noAd = new LiveAd();
                        noAd.setHidden(true);
                        if (TextUtils.isEmpty(body)) {
                            return noAd;
                        }
                        // A substring check skips parsing for bodies with no "200" anywhere, but
                        // passing it is not enough, because code must then equal "200". For
                        // example, a body with code "500" and "200" elsewhere in its text yields
                        // the hidden ad. optString also turns a numeric 200 into "200".
                        if (body.contains("200")) {
                            // A body that contains "200" but is not valid JSON makes the
                            // constructor throw, and that error reaches onFailed.
                            JSONObject json = new JSONObject(body);
                            String code = json.optString("code");
                            if ("200".equals(code)) {
                                LiveAd ad = null;
                                try {
                                    // A missing or unparseable data field is logged and replaced
                                    // by a hidden ad.
                                    String data = json.optString("data");
                                    ad = new Gson().fromJson(data, LiveAd.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (ad == null) {
                                    ad = new LiveAd();
                                    ad.setHidden(true);
                                }
                                return ad;
                            } else {
                                return noAd;
                            }
                        }
                        return noAd;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取未读通知数量
     *
     * @param callback
     */
    public void getUnreadNotificationList(ScopeCallback<NotificationCount> callback) {
        // Takes no parameters and parses the unread count as a NotificationCount.
        getApi(RxHttp.get(getBaseUrl() + NOTIFICATION_UNREAD_COUNT))
                .asResponse(NotificationCount.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    /**
     * 获取通知列表
     *
     * @param callback
     */
    public void getNotificationList(ScopeCallback<NotificationEntity> callback) {
        // Only the first page, of up to 100 notifications, is requested. Errors go through
        // NotificationListErrorHandler.
        getApi(RxHttp.get(getBaseUrl() + NOTIFICATION_LIST))
                .add("pageSize", 100)
                .add("pageno", 1)
                .asResponse(NotificationEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, new NotificationListErrorHandler(callback)
                );
    }

    /**
     * Passes an ErrorInfo's code and message to the callback's onFailed.
     */
    static void onNotificationListError(ScopeCallback callback, ErrorInfo info) {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }


    public void postAnnouncementRead(List<String> ids, ScopeCallback<String> callback) {
        // The ids become a JSON array body, for example ["a","b"]. If serialization throws, the
        // body stays an empty string.
        String paramStr = "";
        try {
            paramStr = new Gson().toJson(ids);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getApi(RxHttp.postJson(getBaseUrl() + NOTIFICATION_READ))
                .setJsonParams(paramStr)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }


    /**
     * 撤回消息
     *
     * @param userId
     * @param targetUserId
     * @param roomId
     * @param ids
     * @param size
     * @param sentTime
     * @param callback
     */
    public void deleteChatMsg(String userId, String targetUserId, String roomId, String ids, int size, String sentTime, ScopeCallback<String> callback) {
        // A missing send time defaults to the current time in milliseconds, as a string.
        if (TextUtils.isEmpty(sentTime)) {
            sentTime = System.currentTimeMillis() + "";
        }
        // A size of exactly 1 uses the single-message path with msgId. Every other size, including
        // 0, uses the batch path with msgIds, passing ids unchanged.
        if (size == 1) {
            /*撤回单条消息*/
            getApi(RxHttp.get(getLiveBaseUrl() + URL_LIVE_ROOM_DELETE_SINGLE_MSG))
                    .add("adminId", userId)
                    .add("userId", targetUserId)
                    .add("chatRoomId", roomId)
                    .add("msgId", ids)
                    .add("sentTime", sentTime)
                    .asResponse(String.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(
                            callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        } else {
            /*撤回多条消息*/
            getApi(RxHttp.get(getLiveBaseUrl() + URL_LIVE_ROOM_DELETE_MSG))
                    .add("adminId", userId)
                    .add("userId", targetUserId)
                    .add("chatRoomId", roomId)
                    .add("msgIds", ids)
                    .add("sentTime", sentTime)
                    .asResponse(String.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(
                            callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        }
    }


    /**
     * 使用模拟器直播间进行上报
     * @param anchorId
     */
    private void sendEmulatorReport(String anchorId) {
        // Runs only for a device flagged by DebugUtils.isSuspectDevice; otherwise nothing is sent.
        if (DebugUtils.isSuspectDevice) {
            Map<String, String> map = new HashMap<>();
            map.put("anchorId", anchorId);
            // liveType is fixed to "0" here; the static field is not read.
            map.put("liveType", "0");
            map.put("deviceId", AppUtils.getDeviceId32());
            map.put("nickname", LoginManager.getUserInfo() != null ? LoginManager.getUserInfo().getNickName() : "");
            map.put("userId", String.valueOf(LoginManager.getUid()));
            Log.d("EmulatorReport", "开始上报模拟器设备");
            // Not bound to a lifecycle, and the returned Disposable is dropped. Both outcomes only
            // write to the log, so the result never reaches the detail screen.
            getApi(RxHttp.postJson(getBaseUrl() + EMULATOR_REPORT))
                    .add(map)
                    .asResponseList(CommonBannerInfo.class)
                    .subscribeOn(SchedulersUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (list -> {
                                Log.d("EmulatorReport", "进入直播间时开始上报模拟器设备");
                            }), (OnError) error -> {
                                Log.d("EmulatorReport", "进入直播间上报模拟器信息失败" + error.getErrorMsg());
                            }
                    );
        }

    }

}
