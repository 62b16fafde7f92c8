/*
 * Keeps one shared manager for a live video screen that prompts signed-out viewers to log in and
 * swaps the stream URL between resolutions. A ten-minute countdown ticking each second adds to a
 * watched-time counter while the user is signed out. At two minutes it shows a closable login
 * dialog once, and at five a dialog without a close button. init must run first: it stores the
 * player, dialog host and a lifecycle-bound handler, and subscribes to login-finish and logout bus
 * events that restart or stop the countdown and, for anchor streams, pick hd or ld. Stream
 * addresses are parsed from a map into a shared list, which the resolution lookups search.
 */
package com.yb.ballworld.common.manager;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.entity.LogoutEvent;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.base.LifecycleHandler;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.data.bean.ResolutionInfo;
import com.yb.ballworld.common.dialog.MatchLiveLoginDialog;
import com.yb.ballworld.common.impl.CustomCountDownTimer;
import com.yb.ballworld.common.manager.levitation.FloatWindowManager;
import com.yb.ballworld.common.utils.AndroidSpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class VideoPlayManager {
    private static final String TAG = "VideoPlayManager ====>>> ";
    /**
     * Created lazily by getInstance; the constructor is public, so extra instances can exist, but
     * they all share the static resolution list.
     */
    private static VideoPlayManager instance;
    private MatchLiveLoginDialog loginDialog;
    private FragmentManager fragmentManager;
    private DKVideoView dkVideoView;
    private OnResolutionChangeListener resolutionChangeListener;
    /**
     * Watched time at which the dialog loses its close button: 1000 * 60 * 5 = 300000 ms.
     */
    private final int TIME_LIMIT_TOTAL = 1000 * 60 * 5;
    /**
     * Watched time at which the first, closable dialog appears: 1000 * 60 * 2 = 120000 ms.
     */
    private final int TIME_LIMIT_FIRST = 1000 * 60 * 2;
    private long lastTotalRxBytes=0;
    private long lastTimeStamp=0;
    /**
     * Set by init; when true, login changes and dialog dismissal switch the stream between hd and
     * ld.
     */
    private boolean isAnchorLive = false;
    /**
     * Gates both showing the login dialog and switching resolution; nothing is shown or switched
     * while false.
     */
    private boolean livingState = false;
    /**
     * Preferred stream format for getUrlByFormat; empty means pick by resolution alone with the
     * flv, rtmp, m3u8 preference.
     */
    private String videoFormat = "";
    /**
     * Static, so it is shared by every instance; setResolutionList replaces its whole content.
     */
    private static List<ResolutionInfo> resolutionList = new ArrayList<>();
    /**
     * True until a tick shows a dialog, so the two-minute dialog appears once; resetTime sets it
     * back.
     */
    private boolean isFirstCount = true;
    private Handler handler = null;
    /**
     * Watched time in ms, starting at 1000 and raised by 1000 per tick while signed out; resetTime
     * does not touch it.
     */
    private int mLookTime = 1000;
    private Observer<Boolean> loginFinishObserver;
    private Observer<LogoutEvent> logoutObserver;
    /**
     * Owner passed to the latest init; the lifecycle callback only clears when the destroyed owner
     * is still this one.
     */
    private LifecycleOwner owner;

    public VideoPlayManager() {

    }

    public static VideoPlayManager getInstance() {
        if (instance == null) {
            synchronized (VideoPlayManager.class) {
                if (instance == null) {
                    instance = new VideoPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null map leaves the list empty rather than keeping the old entries.
     */
    public void setResolutionList(Map<String,String> addrMap) {
        if (resolutionList != null) {
            resolutionList.clear();
            if (addrMap != null) {
                resolutionList.addAll(parseResolutionUrl(addrMap));
            }
        }
    }

    public void setLivingState(boolean livingState) {
        this.livingState = livingState;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }


    /**
     * Must run before changeByLogin or the bus callbacks, which use handler, null until here.
     * Calling it again for another screen replaces the player, dialog host and observers.
     */
    public void init(LifecycleOwner lifecycleOwner, final FragmentManager fragmentManager, DKVideoView dkVideoView, boolean isAnchorLive) {
        this.fragmentManager = fragmentManager;
        this.dkVideoView = dkVideoView;
        this.isAnchorLive = isAnchorLive;
        handler = new LifecycleHandler(lifecycleOwner);
        owner = lifecycleOwner;
        // The bus observers use observeForever and are not tied to any lifecycle, so they are
        // removed here on ON_DESTROY of the screen that last called init, and an earlier screen's
        // observers are removed before this one's replace them.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY && source == owner) {
                    clear();
                }
            }
        });
        unbindEventBus();

        // The dkVideoView and isAnchorLive read here are the values passed to this init call, not
        // later field changes. A false payload is ignored entirely.
        loginFinishObserver = success -> {
            if (!success) {
                return;
            }
            // Signed in: stop counting and close any dialog.
            if (LoginManager.isLogin()) {
                if (null != limitTimer && (limitTimer.isTicking() || limitTimer.isStarted())) {
                    limitTimer.cancel();
                }
                if (null != loginDialog) {
                    loginDialog.dismissAllowingStateLoss();
                }
            } else {
                // Signed out with the timer idle and no float window: after 110 ms restart
                // counting, unless the login screen is being launched by then.
                if (!FloatWindowManager.getInstance().isFloatShowing() && !limitTimer.isTicking() && !limitTimer.isStarted()) {
                    if (handler != null) {
                        handler.postDelayed(() -> {
                            if (!FloatWindowManager.getInstance().isLoginActivityLaunching()) {
                                startCountdown();
                            }
                        }, 110L);
                    }
                }
            }

            if (dkVideoView == null) {
                return;
            }
            if (isAnchorLive) {
                changeByLogin();
            }

        };

        // Logout only restarts counting while the float window shows; otherwise nothing happens
        // here.
        logoutObserver = logoutEvent -> {
            if (null == logoutEvent) {
                return;
            }
            if (FloatWindowManager.getInstance().isFloatShowing()) {
                startCountdown();
            }
        };
        bindEventBus();
    }

    /**
     * Only acts when the dialog is visible and the user is signed out, re-showing it to match
     * watched time: e.g. 180000 ms gives a closable dialog, 300000 ms or more one without close.
     * Below 120000 ms it is dismissed and not shown again.
     */
    public void onScreenChangedDismiss() {
        if (null != loginDialog) {
            Logan.d(TAG + "onScreenChangedDismiss==" + loginDialog.isVisible());
        }
        if (null != loginDialog && loginDialog.isVisible() && !LoginManager.isLogin()) {
            Logan.d(TAG + "loginDialog 看了 " + mLookTime);
            loginDialog.dismissAllowingStateLoss();
            if (mLookTime >= TIME_LIMIT_FIRST && mLookTime < TIME_LIMIT_TOTAL) {
                loginDialog.showDialog(fragmentManager);
                loginDialog.setShowClose(true);
            } else if (mLookTime >= TIME_LIMIT_TOTAL) {
                loginDialog.showDialog(fragmentManager);
                loginDialog.setShowClose(false);
            }
        }
    }

    public void setOnResolutionChangeListener(OnResolutionChangeListener resolutionChangeListener) {
        this.resolutionChangeListener = resolutionChangeListener;
    }

    //倒计时时间
    private final int TIMER_TIME_TOTAL = 1000 * 60 * 10;
    /**
     * Runs for 600000 ms with a tick each second; these ticks drive all watched-time counting.
     */
    private CustomCountDownTimer limitTimer = new CustomCountDownTimer(TIMER_TIME_TOTAL, 1000) {
        @Override
        protected void onFinish() {
            super.onFinish();
        }

        @Override
        protected void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            if (LoginManager.isLogin()) {
                return;
            }
            // Counted only while signed out. From the starting 1000, the 119th counted tick
            // reaches 120000 and the 299th reaches 300000.
            mLookTime += 1000;
            Logan.d(TAG + " 看了 " + mLookTime + " s");

            // The forced dialog needs the stored switch, default true; with it off and the first
            // dialog already shown, later ticks fall to the return below. This branch also cancels
            // the timer, so counting stops at 300000.
            if (mLookTime >= TIME_LIMIT_TOTAL && AndroidSpUtils.getBoolean("sp_force_login_switch", true)) {
                showDialog(AppContext.getAppContext(), false);
                if (null != limitTimer) {
                    limitTimer.cancel();
                }
            } else if (mLookTime >= TIME_LIMIT_FIRST && isFirstCount) {
                showDialog(AppContext.getAppContext(), true);
            } else {
                return;
            }
            
            // Reached only after a dialog was shown, which turns off the two-minute branch.
            isFirstCount = false;

            //登录提示
            if (FloatWindowManager.getInstance().isFloatShowing()) {
                FloatWindowManager.getInstance().changeLoginPrompt();
            }
        }
    };

    /**
     * Allows the closable dialog again and rewinds the timer without starting it; mLookTime keeps
     * its value, so if it is already past 120000 the first tick after a restart shows the dialog
     * at once.
     */
    public void resetTime() {
        isFirstCount = true;
        if (null != limitTimer) {
            limitTimer.cancel();
            limitTimer.setMillsInFuture(TIMER_TIME_TOTAL);
        }
    }

    /**
     * Only for signed-out users with no dialog showing; restarts the timer from the full 600000 ms
     * instead of resuming.
     */
    public void startCountdown() {
        if (!LoginManager.isLogin()) {
            if (loginDialog == null || !loginDialog.isShowing()) {
                limitTimer.setMillsInFuture(TIMER_TIME_TOTAL);
                if (null != limitTimer) {
                    limitTimer.cancel();
                    limitTimer.start();
                }
            }
        }

    }

    public boolean isLimitTimerStop() {
        if (null != limitTimer && (limitTimer.isCanceled() || limitTimer.isFinished())) {
            return true;
        }
        return false;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Closes the dialog once the user is signed in; a signed-out user's dialog stays.
     */
    public void checkToCloseDialog() {
        if (null != loginDialog && LoginManager.isLogin()) {
            loginDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * The activity-state check applies only when context is a FragmentActivity; a finishing,
     * destroyed or non-resumed one calls clear(), which stops the timer and drops the bus
     * observers instead of showing anything.
     */
    private void showDialog(Context context, boolean showClose) {
        if (context == null) {
            Logan.d(TAG + " showDialog activity is null ");
            return;
        }
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed() || fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                Logan.d(TAG + " showDialog activity 状态===>> " + fragmentActivity.isFinishing() + " " + fragmentActivity.isDestroyed() + "  " + (fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) + " ");
                clear();
                return;
            }
        }
        // One dialog instance is reused; each call replaces its close mode and both listeners.
        if (loginDialog == null) {
            loginDialog = new MatchLiveLoginDialog();
        }
        loginDialog.setShowClose(showClose);
        // Tapping login stops counting; the closable dialog also closes itself, while the forced
        // one is left open behind the login screen.
        loginDialog.setOnLoginClickListener(() -> {
            if (null != limitTimer) {
                limitTimer.cancel();
            }
            if (showClose && null != loginDialog) {
                loginDialog.dismissAllowingStateLoss();
            }
            ARouter.getInstance().
                    build("/USER/LoginRegisterActivity").navigation(context);
        });
        // Closing the dialog restarts counting from the full duration and, for anchor streams,
        // reapplies the login-based resolution.
        loginDialog.setOnDialogDismissListener(() -> {
            startCountdown();
            if (isAnchorLive) {
                changeByLogin();
            }
        });
        try {
            // Shown only while live and not already showing; dismiss() runs first, and any
            // exception from showing is printed and dropped.
            if (!loginDialog.isShowing() && livingState) {
                Logan.d(TAG + "showDialog ");
                dismiss();
                loginDialog.showDialog(fragmentManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from dismissing is ignored.
     */
    private void dismiss() {
        try {
            if (loginDialog != null) loginDialog.dismiss();
        } catch (Exception e) {
        }
    }


    /**
     * Waits 110 ms, then skips if not live, the float window shows or the login screen is
     * launching. Signed in picks hd, signed out ld; if no matching entry exists the lookup returns
     * null and changeResolution does nothing.
     */
    private void changeByLogin() {
        handler.postDelayed(() -> {
            if (livingState && !FloatWindowManager.getInstance().isFloatShowing() && !FloatWindowManager.getInstance().isLoginActivityLaunching()) {
                if (LoginManager.isLogin()) {
                    changeResolution(getUrlByFormat(resolutionList, "hd"));
                } else {
                    changeResolution(getUrlByFormat(resolutionList, "ld"));
                }
            }
        }, 110L);
    }

    /**
     * Returns false without touching playback when there is no player or info, nothing is playing
     * (empty current URL) or the URL is unchanged; otherwise restarts the player on the new URL,
     * tells the listener and returns true.
     */
    public boolean changeResolution(ResolutionInfo resolutionInfo) {
        if (dkVideoView == null||resolutionInfo==null) {
            return false;
        }
        String nowUrl = dkVideoView.getmUrl();
        String newUrl = resolutionInfo.getUrl();

        if (TextUtils.isEmpty(nowUrl)){
            return false;
        }

        if (nowUrl.equals(newUrl)) {
            return false;
        }

        dkVideoView.release();
        dkVideoView.setUrl(newUrl);
        dkVideoView.start();

        if (resolutionChangeListener!=null){
            resolutionChangeListener.changeResolution(resolutionInfo);
        }
        return true;
    }

    private void checkNetSpeed(Context context) {
        long nowTotalRxBytes = getTotalRxBytes(context);
        long nowTimeStamp = System.currentTimeMillis();
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
        long speedRemainder = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 % (nowTimeStamp - lastTimeStamp));//毫秒转换
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
    }

    /**
     * Returns 0 for a null context or when per-uid counts are unsupported, otherwise all received
     * bytes on the device divided by 1024.
     */
    private long getTotalRxBytes(Context context) {
        return context == null ? 0 : TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB

    }


    /**
     * With videoFormat set, only an exact type-and-format match counts: videoFormat "flv" and
     * resolution "hd" need an hd/flv entry, else null, with no fallback to another format.
     */
    private ResolutionInfo getUrlByFormat(List<ResolutionInfo> list, String resolution) {
        if (list == null || TextUtils.isEmpty(resolution)) {
            return null;
        }
        if (TextUtils.isEmpty(videoFormat)) {
            return getUrlByResolution(list, resolution);
        }
        for (int i = 0; i < list.size(); i++) {
            ResolutionInfo cloudResolution = list.get(i);
            if (resolution.equals(cloudResolution.getResolutionType()) && videoFormat.equals(cloudResolution.getVideoFormat())) {
                return cloudResolution;
            }
        }
        return null;
    }

    /**
     * Per format the last matching non-empty URL wins, then flv beats rtmp beats m3u8. E.g.
     * entries hd/m3u8 and hd/rtmp give a new rtmp info; only an m3u8 entry gives one whose URL has
     * had a protocol added if it lacked one.
     */
    public ResolutionInfo getUrlByResolution(List<ResolutionInfo> list, String resolution) {
        if (list == null || TextUtils.isEmpty(resolution)) {
            return null;
        }
        String flvUrl = "";
        String rtmpUrl = "";
        String m3u8Url = "";
        for (int i = 0; i < list.size(); i++) {
            ResolutionInfo cloudResolution = list.get(i);
            if (resolution.equals(cloudResolution.getResolutionType()) && !TextUtils.isEmpty(cloudResolution.getUrl())) {
                if ("flv".equals(cloudResolution.getVideoFormat())) {
                    flvUrl = cloudResolution.getUrl();
                } else if ("rtmp".equals(cloudResolution.getVideoFormat())) {
                    rtmpUrl = cloudResolution.getUrl();
                } else if ("m3u8".equals(cloudResolution.getVideoFormat())) {
                    m3u8Url = judgeEnvSplitUrl(cloudResolution.getUrl());
                }
            }
        }

        if (!TextUtils.isEmpty(flvUrl)) {
            return new ResolutionInfo(resolution, "flv", flvUrl);
        }

        if (!TextUtils.isEmpty(rtmpUrl)) {
            return new ResolutionInfo(resolution, "rtmp", rtmpUrl);
        }

        if (!TextUtils.isEmpty(m3u8Url)) {
            return new ResolutionInfo(resolution, "m3u8", m3u8Url);
        }

        return null;
    }

    private String judgeEnvSplitUrl(String url) {
        if (!url.startsWith(BaseCommonConstant.Net_Protocol_Http) && !url.startsWith(BaseCommonConstant.Net_Protocol_Https)) {//协议
            url = DebugUtils.isReleaseModel() ? ("https:" + url) : ("http:" + url);
        }

        return url;
    }

    /**
     * Each key is split on "_": "hd_flv" gives type hd, format flv, sort 1; parts past the second
     * are ignored, and a key without "_" gives an entry with only its URL. The order after sorting
     * comes from ResolutionInfo's own comparison.
     */
    public List<ResolutionInfo> parseResolutionUrl(Map<String,String> addrMap) {
        List<ResolutionInfo> list = new ArrayList<>();

        if (addrMap == null) {
            return list;
        }

        for (Map.Entry<String, String> entry : addrMap.entrySet()) {
            ResolutionInfo resolutionInfo = new ResolutionInfo();
            resolutionInfo.setUrl(entry.getValue());
            String[] resArr = entry.getKey().split("_");
            if (resArr.length > 1) {
                String resolution = resArr[0];
                resolutionInfo.setResolutionType(resolution);
                resolutionInfo.setSort(getResolutionSort(resolution));
                String videoFormat = resArr[1];
                resolutionInfo.setVideoFormat(videoFormat);
            }

            list.add(resolutionInfo);
        }

        Collections.sort(list);

        return list;
    }

    /**
     * Unknown codes fall back to the high-quality label; only empty input gives an empty string.
     */
    public String getResolutionName(String resolution) {
        if (TextUtils.isEmpty(resolution)) {
            return "";
        }

        switch (resolution) {
            case "ud":
                return BaseCommonConstant.Video_Quality_LanGuang;
            case "hd":
                return BaseCommonConstant.Video_Quality_High;
            case "sd":
                return BaseCommonConstant.Video_Quality_Middle;
            case "ld":
                return BaseCommonConstant.Video_Quality_Normal;
            case "ori":
                return BaseCommonConstant.Video_Quality_Origin;
            default:
                return BaseCommonConstant.Video_Quality_High;
        }
    }

    /**
     * Rank stored on each parsed entry: ud 0 through ori 4; unknown codes rank 1 like hd, and
     * empty input ranks 0 like ud.
     */
    private int getResolutionSort(String resolution) {
        if (TextUtils.isEmpty(resolution)) {
            return 0;
        }

        switch (resolution) {
            case "ud":
                return 0;
            case "hd":
                return 1;
            case "sd":
                return 2;
            case "ld":
                return 3;
            case "ori":
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Called on ON_DESTROY of the latest owner and when showDialog finds the activity unusable;
     * leaves the dialog, watched time and resolution list alone.
     */
    public void clear() {
        if (null != limitTimer) {
            limitTimer.cancel();
        }
        unbindEventBus();
    }

    /**
     * Both observers are created together in init, so checking one covers both.
     */
    private void unbindEventBus() {
        if (loginFinishObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).removeObserver(loginFinishObserver);
            LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(logoutObserver);
        }
    }

    /**
     * observeForever keeps them alive beyond any screen, so clear or the next init must remove
     * them.
     */
    private void bindEventBus() {
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).observeForever(loginFinishObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(logoutObserver);
    }

    /**
     * Notified only after changeResolution has actually switched the player.
     */
    public interface OnResolutionChangeListener {
        void changeResolution(ResolutionInfo resolutionInfo);
    }

}
