/*
 * Keeps a background service logged in to an IM client so the app receives server pushes, then
 * passes each push on to the rest of the app through LiveEventBus, SharedPreferences or the domain
 * SDK. initService registers six static push callbacks and creates a bounded executor. It then
 * logs in to IM, fetching a token over HTTP first when the client has none, and schedules a
 * periodic keep-alive job. Login and room-join results come back as messages to mHandler. A
 * success there leads to joining the push chat rooms, and failures schedule a relogin or rejoin 60
 * seconds later. The static running flag lets other code see whether the service is live.
 */
package com.pelrorex.douqiu.xmsport.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.bfw.tydomain.provider.callback.Callback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.anchor.LiveBroadcastMsg;
import com.yb.ballworld.anchor.LiveGiftFeedback;
import com.yb.ballworld.anchor.LiveWealthLevel;
import com.yb.ballworld.anchor.LuckyPkgMsg;
import com.yb.ballworld.anchor.VipBigGiftGlobalMarquee;
import com.yb.ballworld.anchor.VipOpenEmperor;
import com.yb.ballworld.base.event.TimeToRefreshScoreDataEvent;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.common.callback.OnUICallback;
import com.yb.ballworld.common.im.GrayImHelper;
import com.yb.ballworld.common.im.ImActiveType;
import com.yb.ballworld.common.im.ImHttpApi;
import com.yb.ballworld.common.im.ImPushParser;
import com.yb.ballworld.common.im.PushCmd;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.iminterface.ICallback;
import com.yb.ballworld.common.im.iminterface.IChatRoomOnlineStatus;
import com.yb.ballworld.common.im.iminterface.ILoginCallback;
import com.yb.ballworld.common.im.iminterface.IReceiveActiveMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMatchMessageCallBack;
import com.yb.ballworld.common.im.iminterface.IReceiveMemberMessageCallBack;
import com.yb.ballworld.common.im.iminterface.PushUtils;
import com.yb.ballworld.common.service.BaseService;
import com.yb.ballworld.common.threadpool.SingleThreadPool;
import com.yb.ballworld.common.utils.AndroidSpUtils;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.mission.LineServiceData2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

public class PushMessageService extends BaseService {
    private static final String TAG = "PushMessageService";
    public static final String CHANNEL_ID = "com.yb.ballworld.PushMessageService";
    public static final String SERVERNAME = "PushMessageService";
    public boolean flag = true;
    private boolean isLogin = false;
    private ThreadPoolExecutor threadPoolExecutor = null;
    protected ImHttpApi imHttpApi = new ImHttpApi();
    /**
     * Static so isRunning answers without an instance; set true at the start of initService and
     * false in onDestroy.
     */
    private static boolean running = false;

    /**
     * Id of the main match-push room; stays "0" until initService reads the default room id from
     * PushUtils. It is both the room that joinChatRoom retries and the one whose status is logged.
     */
    private static String matchPushRoomId = "0";
    /**
     * Handles the active-user room. A live-mode notice is handled and ends there. Otherwise the
     * payload is read as LineServiceData2, and its switches are stored only when version, channel
     * and client type 1 all match this build. Example: same version and channel but clientType 2
     * stores nothing and posts no refresh.
     */
    private static IReceiveActiveMessageCallBack mActiveMessageCallBack = (userId, msg) -> {
        Logan.w5(TAG,"===获取活跃用户content成功==="+msg);
        if (!TextUtils.isEmpty(msg)) {
            if (isUpdataLiveMode(msg)) {//更新直播模式提示
                return;
            }
            LineServiceData2 lineServiceData = JsonUtil.jsonToObject(msg, LineServiceData2.class);
            if (lineServiceData.getVersion().equals(AppUtils.getVersionName())
                    && lineServiceData.getChannel().equals(AppUtils.getQtxChannel())
                    && lineServiceData.getClientType() == 1) {
                Logan.w5(TAG,"===获取活跃用户 更新开关===");
                AndroidSpUtils.put("SP_Active_User_Switch", lineServiceData.getActiveUserSwitch());//保存活跃用户开关
                AndroidSpUtils.put("sp_force_login_switch", lineServiceData.getForceLoginSwitch());//保存强制登录开关

                // Posts to both the 30 s and 180 s refresh keys so score screens reload right away
                // with the new switches, rather than waiting for their next tick.
                LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class)
                        .post(new TimeToRefreshScoreDataEvent());
                LiveEventBus.get("KEY_REFRESH_RATE_180S", TimeToRefreshScoreDataEvent.class)
                        .post(new TimeToRefreshScoreDataEvent());
            }
        }
    };

    /**
     * Match pushes are handed to SingleThreadPool so ImPushParser does its parsing off the thread
     * that delivered the message.
     */
    private static IReceiveMatchMessageCallBack mIReceiveMatchMessageCallBack = (messageId, content) -> {
        SingleThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ImPushParser.pushMsgHandle(messageId, content);
            }
        });
    };

    /**
     * Passes the raw domain list to the domain SDK's cache, skipping empty content. Any exception
     * is logged and swallowed so a bad payload cannot stop the receive path.
     */
    private static IReceiveDomainUpdateMessageCallBack mIReceiveDomainMessageCallBack = (id, content) -> {
        try {
            Logan.d(TAG, "域名更新消息处理:" + content);
            if (!TextUtils.isEmpty(content)) {
                System.out.println("域名更新消息处理:" + content);
                TYDomainProviderSDK.updateLastCacheDomainBeanList(content);
            }
        } catch (Exception e) {
            Logan.d(TAG, "域名更新消息处理:" + e.getMessage());
            e.printStackTrace();
        }

    };


    private static IReceiveMemberMessageCallBack mIReceiveMemberLevelMessageCallBack = (id, content) -> {

    };

    //聊天室切换消息
    private static IReceiveImGraySwitchMessageCallBack mIReceiveRoomMessageCallBack = (id, content) -> {
        Logan.w1("聊天室/switch", "聊天室切换推送/content=" + DefaultV.stringV(content));
        if (!TextUtils.isEmpty(content)) {
            try {
                //1.先按推送命令处理
                PushCmd pushCmd = JsonUtil.jsonToObject(content, PushCmd.class);
                if (null != pushCmd && null != pushCmd.cmdType) {//不为空,处理不同类型推送
                    handlePushCmd(pushCmd);
                    return;
                }
                //2.判断IM通道是否切换
                ImActiveType imActiveType = JsonUtil.jsonToObject(content, ImActiveType.class);
                if (null != imActiveType) {
                    // Acts only when at least one of the two types differs from what GrayImHelper
                    // holds. Identical values are a no-op and post no event.
                    if (!imActiveType.getActiveType().equals(GrayImHelper.getInstance().getActiveType()) ||
                            !imActiveType.getGrayActiveType().equals(GrayImHelper.getInstance().getGrayActiveType())) {//切换通道
                        // Captured before the setters overwrite the stored type, since only a
                        // change of the active type (not the gray one) counts as a channel change.
                        boolean isChangeActive = !imActiveType.getActiveType().equals(GrayImHelper.getInstance().getActiveType());
                        GrayImHelper.getInstance().setActiveType(imActiveType.getActiveType());
                        GrayImHelper.getInstance().setGrayActiveType(imActiveType.getGrayActiveType());
                        // A gray type equal to the active type is reset to "0". Example: incoming
                        // active "2" and gray "2" leave active "2", gray "0".
                        if (!TextUtils.isEmpty(GrayImHelper.getInstance().getActiveType()) && GrayImHelper.getInstance().getActiveType().equals(GrayImHelper.getInstance().getGrayActiveType())) {
                            GrayImHelper.getInstance().setGrayActiveType("0");
                        }
                        GrayImHelper.getInstance().setChangeActive(isChangeActive);
                        // Observers get isChangeActive, so they can tell a full channel switch
                        // (true) from a gray-only change (false).
                        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver").post(isChangeActive);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only cmdType 0 does anything: it asks the domain SDK for fresh domains and, once the
     * callback fires, has HandlerTimerService apply them. Other command types are consumed
     * silently, because the caller returns after this.
     */
    private static void handlePushCmd(PushCmd mCmd) {
        if (mCmd.cmdType == 0) {
            TYDomainProviderSDK.requestDomains(new Callback<Void>() {
                @Override
                public void onCallback(Void response) {
                    HandlerTimerService.updateDomain();
                }
            });
        }
    }

    /**
     * Every anchor push is written to the live-push file first, even empty ones. The JSON "type"
     * picks the data class and the LiveEventBus key. optInt yields 0 for a missing or non-numeric
     * type, so such messages match no branch and are dropped.
     */
    private static IReceiveAnchorInfoMessageCallBack mIReceiveAnchorHotMessageCallBack = (id, content) -> {
        AppendFile.writeToLivePushFile(id, content);//记录日志
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                int type = jsonObject.optInt("type");
                String dataStr = jsonObject.optString("data");
                if (1 == type) { //主播信息
                    AnchorInfo anchorInfo = GsonUtil.getObject(dataStr, AnchorInfo.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).post(anchorInfo);
                } else if (2 == type) {// VIP开通
                    VipOpenEmperor vipOpenEmperor = GsonUtil.getObject(dataStr, VipOpenEmperor.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class).post(vipOpenEmperor);
                } else if (3 == type) { //大礼物全局跑马灯
                    VipBigGiftGlobalMarquee vipBigGiftGlobalMarquee = GsonUtil.getObject(dataStr, VipBigGiftGlobalMarquee.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class).post(vipBigGiftGlobalMarquee);
                } else if (4 == type) { //直播财富等级变动
                    LiveWealthLevel wealthLevel = GsonUtil.getObject(dataStr, LiveWealthLevel.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class).post(wealthLevel);
                } else if (5 == type) { //直播礼物反馈
                    LiveGiftFeedback giftFeedback = GsonUtil.getObject(dataStr, LiveGiftFeedback.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class).post(giftFeedback);
                } else if (6 == type) { // 直播开播
                    LiveBroadcastMsg broadcastMsg = GsonUtil.getObject(dataStr, LiveBroadcastMsg.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class).post(broadcastMsg);
                } else if (7 == type) { // 拒绝直播通知
                    LiveBroadcastMsg broadcastMsg = GsonUtil.getObject(dataStr, LiveBroadcastMsg.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorBroadcastRefuseMessageObserver——", LiveBroadcastMsg.class).post(broadcastMsg);
                } else if (8 == type) {// 幸运红包
                    LuckyPkgMsg luckyPkgMsg = GsonUtil.getObject(dataStr, LuckyPkgMsg.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver—s—", LuckyPkgMsg.class).post(luckyPkgMsg);
                } else if (9 == type) {// 领取幸运红包
                    LuckyPkgMsg luckyPkgMsg = GsonUtil.getObject(dataStr, LuckyPkgMsg.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver—s—", LuckyPkgMsg.class).post(luckyPkgMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Message.what codes for mHandler. LOGIN_FAIL and JOIN_ROOM_FAIL carry the IM error code in
     * arg1.
     */
    private static final int LOGIN_SUCEESS = 1;
    private static final int LOGIN_FAIL = 2;
    private static final int JOIN_ROOM_FAIL = 3;
    private static final int RELOGIN_IM = 4;

    /**
     * Shared listener for the main push room that only logs join and online status codes next to
     * the current room id.
     */
    static IChatRoomOnlineStatus iChatRoomOnlineStatus = new IChatRoomOnlineStatus() {

        @Override
        public void onJoinStatus(int status) {
            Logan.d(TAG, "chatRoom(" + matchPushRoomId + ") onJoin Status code:" + status);
        }

        @Override
        public void onlineStatus(int status) {
            Logan.d(TAG, "chatRoom(" + matchPushRoomId + ") online status code:" + status);
        }
    };

    public static boolean isRunning() {
        return running;
    }

    /**
     * Order matters. Listeners are registered before login so no push is missed once rooms are
     * joined, and mThirdImClient and matchPushRoomId must be set before LoginIM, which reads both.
     * Any exception is logged, which can leave later steps undone.
     */
    @Override
    public void initService() {
        running = true;
        try {
            PushUtils.getInstance().registerReceiveMessageListener(mIReceiveMatchMessageCallBack);
            PushUtils.getInstance().registerReceiveMessageListener(mIReceiveAnchorHotMessageCallBack);
            PushUtils.getInstance().registerReceiveMessageListener(mIReceiveRoomMessageCallBack);
            PushUtils.getInstance().registerReceiveMessageListener(mIReceiveDomainMessageCallBack);
            PushUtils.getInstance().registerReceiveMessageListener(mIReceiveMemberLevelMessageCallBack);
            PushUtils.getInstance().registerReceiveMessageListener(mActiveMessageCallBack);

            // A single worker with a 4000-slot queue. When the queue is full,
            // MyRejectedExecutionHandler trims it instead of throwing.
            threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(4000), new MyRejectedExecutionHandler());

            mThirdImClient = PushUtils.getInstance().getThirdImClient();
            matchPushRoomId = PushUtils.getInstance().getDefaultPushRoomId();
            LoginIM();

            useJobServiceForKeepAlive();
        } catch (Exception e) {
            Logan.d(TAG, "initService:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * JobScheduler.cancelAll drops every job this app scheduled, then job 1024 is scheduled to run
     * ScheduleService periodically. It persists across reboots and needs some network. schedule
     * returns 0 (failure) when the job is rejected, and that is only logged.
     */
    private void useJobServiceForKeepAlive() {
        JobScheduler mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (null == mJobScheduler) {
            return;
        }
        mJobScheduler.cancelAll();
        JobInfo.Builder builder = new JobInfo.Builder(1024, new ComponentName(getPackageName(), ScheduleService.class.getName()));
        builder.setPeriodic(15000L);
        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        // 调度任务
        int result = mJobScheduler.schedule(builder.build());
        if (result <= 0) {
            Log.w(TAG, "schedule error！");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (null != threadPoolExecutor) {
            try {
                threadPoolExecutor.shutdown();
                this.threadPoolExecutor = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        Logan.d(TAG, "onDestroy");
    }

    /**
     * Called when the queue is full. It discards up to 100 of the oldest queued tasks while more
     * than 3500 remain, suggests a GC if more than 3000 are still queued, then resubmits the
     * rejected task. Example: a full queue of 4000 loses 100 to reach 3900, which still exceeds
     * 3000, so System.gc runs before execute. Nothing happens once the pool is shut down.
     */
    public static class MyRejectedExecutionHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            if (null != threadPoolExecutor && !threadPoolExecutor.isShutdown()) {
                int checkNum = 100;
                while (checkNum > 0 && threadPoolExecutor.getQueue().size() > 3500) {
                    threadPoolExecutor.getQueue().poll();
                    checkNum--;
                }
                if (threadPoolExecutor.getQueue().size() > 3000) {
                    System.gc();
                }
                threadPoolExecutor.execute(runnable);
            }
        }
    }

    /**
     * The state machine for IM login. Success joins rooms, a join failure rejoins, and RELOGIN_IM
     * logs in again. A login failure defers to handleLoginFail, which decides whether to retry.
     * Returning false lets Handler.handleMessage run as well.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case LOGIN_SUCEESS:
                joinChatRoom();
                break;
            case LOGIN_FAIL:
                handleLoginFail(message.arg1);
                break;
            case JOIN_ROOM_FAIL:
                joinChatRoom();
                break;
            case RELOGIN_IM:
                reLolinIM();
                break;
            default:
                break;
        }
        return false;
    });

    /**
     * Posts a message with no delay. It does nothing when mHandler is null.
     */
    private void sendHnadlerMessage(int enMessage, int param1) {
        if (mHandler != null) {
            Message message = new Message();
            message.what = enMessage;
            message.arg1 = param1;
            mHandler.sendMessage(message);
        }
    }

    private void sendMessageDelayed(int enMessage, int param1, long delayTime) {
        try {
            if (mHandler != null) {
                Message message = new Message();
                message.what = enMessage;
                message.arg1 = param1;
                mHandler.sendMessageDelayed(message, delayTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ThirdImClient mThirdImClient;

    /**
     * Chooses the login path from the client's stored credentials. A RongYun client only gets the
     * callback installed. With both device id and token, login is direct. With an id but no token,
     * a token is fetched for that id with flag 1. With no id, a token is fetched for a new
     * 32-character device id, or a UUID when that id is empty, with flag 0.
     */
    private void LoginIM() {
        observeUserOnlineStatus();
        String deviceId = mThirdImClient.getDeviceId();
        String deviceToken = mThirdImClient.getDeviceToken();

        String deviceIdUUID = AppUtils.getDeviceId32();
        if (mThirdImClient.getType() == ThirdImClient.RongYunIM) {
            mThirdImClient.setLoginCallback(mILoginCallback);
        } else {
            if (null == deviceId || deviceId.isEmpty() || null == deviceToken || deviceToken.isEmpty()) {
                if (deviceId != null && !deviceId.isEmpty() && TextUtils.isEmpty(deviceToken)) {
                    getIMToken(deviceId, 1, mILoginCallback);
                } else {
                    getIMToken(TextUtils.isEmpty(deviceIdUUID) ? AppUtils.getUUID32() : deviceIdUUID, 0, mILoginCallback);
                }
            } else {
                Logan.d(TAG, mThirdImClient.getIMName() + " login IM uid:" + deviceId);
                mThirdImClient.login(deviceId, deviceToken, mILoginCallback);
            }
        }
    }

    /**
     * Asks the server for a token for uid, then logs in with that same uid and the callback. On
     * failure it only logs, so no relogin is scheduled from here.
     */
    public void getIMToken(String uid, int isLogin, ILoginCallback callback) {
        Logan.w5(TAG,"开始获取token/uid="+ DefaultV.stringV(uid)+"/isLogin="+isLogin);
        imHttpApi.getNimToken(uid,isLogin, new OnUICallback<String>() {
            @Override
            public void onUISuccess(String token) {
                Logan.w5(TAG,"获取token成功");
                mThirdImClient.login(uid, token, callback);
            }

            @Override
            public void onUIFailed(int errCode, String errMsg) {
                Logan.w5(TAG,"获取token失败code="+errCode+"/msg="+DefaultV.stringV(errMsg));
                Logan.d(TAG, "getNIMToken onFailed errCode:" + errCode);
            }
        });
    }

    /**
     * Bridges IM login results into mHandler. On success the message listener is re-registered and
     * the login info saved before the room join is queued.
     */
    private ILoginCallback mILoginCallback = new ILoginCallback() {
        @Override
        public void onSuccess(String uid, String accountId) {
            Logan.d(TAG, "IM login success");
            isLogin = true;
            PushUtils.getInstance().registerReceiveMessageListener();
            mThirdImClient.savePushLoginInfo(uid, accountId);
            sendHnadlerMessage(LOGIN_SUCEESS, 0);
            mThirdImClient.getIMName();
        }

        @Override
        public void onFail(int errorCode) {
            Logan.d(TAG, mThirdImClient.getIMName() + " login fail code:" + errorCode);
            // Error 302 clears the stored token, so the next LoginIM finds no token and fetches a
            // new one instead of reusing it.
            if (errorCode == 302 && mThirdImClient != null) {
                mThirdImClient.clearToken();
            }
            sendHnadlerMessage(LOGIN_FAIL, errorCode);
            // Set after the message is queued. It is still in place before the handler runs,
            // because sendMessage only enqueues.
            isLogin = false;
        }
    };


    /**
     * Returns true only for a live-mode notice aimed at this client: messageType "1", clientType
     * "1", this version, and the current channel listed in the comma-separated "channel". Example:
     * channel "a,b" with current channel "b" matches on the second entry, posts the tip event and
     * returns true. Missing keys throw JSONException, which is caught and gives false.
     */
    private static boolean isUpdataLiveMode(String msg) {
        try {
            JSONObject mJsonObject = new JSONObject(msg);
            if (!mJsonObject.has("messageType")) {//判断是否存在messageType
                return false;
            }
            String messageType = mJsonObject.getString("messageType");
            String clientType = mJsonObject.getString("clientType");
            String version = mJsonObject.getString("version");
            if (!TextUtils.equals(messageType, "1") || !TextUtils.equals(clientType, "1") || !version.equals(AppUtils.getVersionName())) {
                return false;
            }
            String channel = mJsonObject.getString("channel");
            if (TextUtils.isEmpty(channel)) {
                return false;
            }
            String[] split = channel.split(",");
            for (String mChannel : split) {
                if (TextUtils.equals(mChannel, AppUtils.getQtxChannel())) {
                    LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).post(true);
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getJsonObject: ", e);
        }
        return false;
    }

    /**
     * Unregisters the receive listener before LoginIM, so a successful relogin, which registers it
     * again in onSuccess, does not leave a second registration.
     */
    private void reLolinIM() {
        PushUtils.getInstance().unRegisterReceiveMessageListener();
        LoginIM();
    }

    /**
     * Codes 4 and 2 are treated as a server-side token error and are not retried. Any other code
     * schedules RELOGIN_IM after 60000 ms, and the cycle repeats until login succeeds or a
     * non-retried code arrives.
     */
    private void handleLoginFail(int errorCode) {
        Logan.d(TAG, "handleLoginFail code:" + errorCode);
        if (4 == errorCode
                || 2 == errorCode) {
            //服务端返回token错误
            Logan.d(TAG, "handleLoginFail 服务端返回的token错误, code" + errorCode);
        } else {
            sendMessageDelayed(RELOGIN_IM, 0, 60000L);
        }
    }

    /**
     * Synchronized so that overlapping success and rejoin messages do not interleave joins. It
     * joins the main push room plus five feature rooms, and the + "" turns each id into a String.
     * Only the main room retries: a failure queues JOIN_ROOM_FAIL after 60 seconds, but only while
     * still logged in, so a rejoin cannot loop after a login failure.
     */
    private synchronized void joinChatRoom() {
        Logan.d(TAG, "joinChatRoom roomId:" + matchPushRoomId);
        observeChatRoomOnlineStatus();
        String roomId = matchPushRoomId + "";//加入各推送消息房间
        mThirdImClient.joinChatRoom(roomId, new ICallback() {
            @Override
            public void onSuccess() {
                Logan.d(TAG, "joinChatRoom onSuccess");
            }

            @Override
            public void onFail(int errorCode) {
                Logan.d(TAG, "joinChatRoom onFail");
                if (isLogin) {
                    sendMessageDelayed(JOIN_ROOM_FAIL, errorCode, 60000L);
                }
            }
        });

        mThirdImClient.joinChatRoom(PushUtils.getInstance().getImGraySwitchRoomId() + "", new ICallback() {
            @Override
            public void onSuccess() {
                Logan.w1("聊天室/switch", "加入云信聊天室切换推送成功");
            }

            @Override
            public void onFail(int errorCode) {
                Logan.w1("聊天室/switch", "加入云信聊天室切换推送失败");
            }
        });

        mThirdImClient.joinChatRoom(PushUtils.getInstance().getDomainUpdateRoomId() + "", new ICallback() {
            @Override
            public void onSuccess() {
                Logan.w1("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
            }

            @Override
            public void onFail(int errorCode) {
                Logan.w1("聊天室/DomainUpdate", "加入云信聊天室切换推送失败");
            }
        });

        mThirdImClient.joinChatRoom(PushUtils.getInstance().getMemberLevelRoomId() + "", new ICallback() {
            @Override
            public void onSuccess() {
                Logan.w1("会员体系_join_room", "加入云信会员体系经验值推送成功");
            }

            @Override
            public void onFail(int errorCode) {
                Logan.w1("会员体系_join_room", "加入云信会员体系经验值推送失败");
            }
        });
        mThirdImClient.joinChatRoom(PushUtils.getInstance().getActiveSwitchRoomId() + "", new ICallback() {
            @Override
            public void onSuccess() {
                Logan.w1(TAG, "join云信房间活跃用户成功" + PushUtils.getInstance().getActiveSwitchRoomId());
            }

            @Override
            public void onFail(int errorCode) {
                Logan.w1(TAG, "join云信活跃用户房间失败");
            }
        });
        // The anchor room: green-live changes, lucky packages, VIP and gift broadcasts.
        mThirdImClient.joinChatRoom(PushUtils.getInstance().getLiveGlobalRoomId() + "", new ICallback() {
            @Override
            public void onSuccess() {
                Logan.w1(TAG, "join live global room " + PushUtils.getInstance().getLiveGlobalRoomId());
            }

            @Override
            public void onFail(int errorCode) {
                Logan.w1(TAG, "join live global room failed " + errorCode);
            }
        });
    }

    /**
     * Attaches the shared status logger to the current main room id. It runs on every join,
     * including retries.
     */
    private synchronized void observeChatRoomOnlineStatus() {
        mThirdImClient.observeChatRoomOnlineStatus(matchPushRoomId + "", iChatRoomOnlineStatus);
    }

    private synchronized void observeUserOnlineStatus() {
        mThirdImClient.observeUserOnlineStatus(null);
    }

    /**
     * Supplies BaseService with this service's channel id.
     */
    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }

    /**
     * Supplies BaseService with this service's name.
     */
    @Override
    public String getServerName() {
        return SERVERNAME;
    }
}
