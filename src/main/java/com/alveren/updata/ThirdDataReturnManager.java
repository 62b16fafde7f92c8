/*
 * Picks one ad-platform reporter for the app's channel when constructed, then forwards launch,
 * register and exit events to it. The constructor calls pickDomains, which asks ChannelDataUtil
 * about the channel one platform at a time in a fixed order and builds the first ReportDomains
 * that matches. It then initialises that reporter with a copy of DataReturnConfig plus the
 * channel. Each event method passes the Application, BaseHttpApi's current base URL and header
 * map, and a null last argument. The constructor also sets the static sChannel and instance, so it
 * must run before getInstance or any report reads them.
 */
package com.alveren.updata;

import android.app.Application;

import com.alveren.updata.domain.AiQiYiDomains;
import com.alveren.updata.domain.BaiduDomains;
import com.alveren.updata.domain.DianJing360Domains;
import com.alveren.updata.domain.HonorDomains;
import com.alveren.updata.domain.KuaiShouApiDomains;
import com.alveren.updata.domain.KuaiShouDomains;
import com.alveren.updata.domain.OppoDomains;
import com.alveren.updata.domain.ReportDomains;
import com.alveren.updata.domain.ToutiaoDomains;
import com.alveren.updata.domain.UcHuiChuanApiDomains;
import com.alveren.updata.domain.UcHuiChuanDomains;
import com.alveren.updata.domain.VivoDomains;
import com.alveren.updata.domain.WeiboDomains;
import com.alveren.updata.domain.XiMaLaYaDomains;
import com.alveren.updata.domain.XiaomiDomains;
import com.alveren.updata.domain.YiXiaoWangDomains;
import com.alveren.updata.domain.YouDaoDomains;
import com.alveren.updata.domain.YouKuDomains;
import com.alveren.updata.util.ChannelDataUtil;
import com.pelrorex.douqiu.xmsport.constant.DataReturnConfig;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.common.api.BaseHttpApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the app's launch, register and exit to the ad platform its channel belongs to: the
 * first platform whose manifest channel list holds the channel. A channel in no list reports
 * nothing.
 */
public class ThirdDataReturnManager {
    /**
     * Log prefix for the line that records which platform the channel was mapped to.
     */
    private static final String TAG = "上传数据 数据回传 ";
    /** The app's channel; the reports that carry a channel read it. */
    public static String sChannel;
    /**
     * Holds the last manager constructed: null until one is built, and replaced if another is
     * built.
     */
    private static ThirdDataReturnManager instance;

    private final Application application;
    /**
     * Null when no platform's list holds the channel; every event method checks for this and then
     * sends nothing.
     */
    private final ReportDomains domains;

    /**
     * Picks the channel's platform and initialises it once with DataReturnConfig and the channel.
     */
    public ThirdDataReturnManager(Application application, String channel) {
        this.application = application;
        // Set before pickDomains and init run, so a reporter that reads sChannel during init
        // already sees this channel.
        sChannel = channel;
        domains = pickDomains(application, channel);
        if (domains != null) {
            // Copied into a new HashMap so that adding the channel key leaves DataReturnConfig's
            // own map unchanged; a "channel" entry already in the config is overwritten.
            Map<String, String> config = new HashMap<>(DataReturnConfig.getConfig());
            config.put("channel", channel);
            domains.init(application, config);
        }
        Logan.d(TAG, "channel " + channel + " -> " + (domains == null ? "none" : domains.getClass().getSimpleName()));
        // Assigned last, so anything init calls that uses getInstance sees the previous manager,
        // or null.
        instance = this;
    }

    /** The manager the app made at its start. */
    public static ThirdDataReturnManager getInstance() {
        return instance;
    }

    public void onLaunchApp() {
        if (domains != null) {
            // The base URL and headers are read on each call rather than at construction, so
            // changes in BaseHttpApi between events reach the report.
            domains.onLaunchApp(application, BaseHttpApi.getBaseUrl(), BaseHttpApi.getHeadMap(), null);
        }
    }

    public void onRegisterEvent() {
        if (domains != null) {
            domains.onRegisterEvent(application, BaseHttpApi.getBaseUrl(), BaseHttpApi.getHeadMap(), null);
        }
    }

    public void onExitApp() {
        if (domains != null) {
            domains.onExitApp(application, BaseHttpApi.getBaseUrl(), BaseHttpApi.getHeadMap(), null);
        }
    }

    /**
     * Order matters: a channel listed under several platforms goes to the first check that
     * matches. For example, one listed for both Kuaishou and Kuaishou API gets KuaiShouDomains.
     */
    private static ReportDomains pickDomains(Application app, String channel) {
        if (ChannelDataUtil.isXiaomiChannel(app, channel)) return new XiaomiDomains();
        if (ChannelDataUtil.isVivoChannel(app, channel)) return new VivoDomains();
        if (ChannelDataUtil.isOppoChannel(app, channel)) return new OppoDomains();
        if (ChannelDataUtil.isWeiboChannel(app, channel)) return new WeiboDomains();
        if (ChannelDataUtil.isKuaishouChannel(app, channel)) return new KuaiShouDomains();
        if (ChannelDataUtil.isKuaishouApiChannel(app, channel)) return new KuaiShouApiDomains();
        // The UC API check returns UcHuiChuanApiDomains and the UC SDK check returns
        // UcHuiChuanDomains; keep this pairing if the checks are reordered.
        if (ChannelDataUtil.isUcHuichuanChannel(app, channel)) return new UcHuiChuanApiDomains();
        if (ChannelDataUtil.isUcHuichuanSdkChannel(app, channel)) return new UcHuiChuanDomains();
        if (ChannelDataUtil.isToutiaoChannel(app, channel)) return new ToutiaoDomains();
        if (ChannelDataUtil.isYiXiaoWangYiChannel(app, channel)) return new YiXiaoWangDomains();
        if (ChannelDataUtil.isRongyaoHONORChannel(app, channel)) return new HonorDomains();
        if (ChannelDataUtil.isYouDaoChannel(app, channel)) return new YouDaoDomains();
        if (ChannelDataUtil.isYouKuChannel(app, channel)) return new YouKuDomains();
        if (ChannelDataUtil.isXiMaLaYaChannel(app, channel)) return new XiMaLaYaDomains();
        if (ChannelDataUtil.isAiQiYiChannel(app, channel)) return new AiQiYiDomains();
        if (ChannelDataUtil.is360DianJingChannel(app, channel)) return new DianJing360Domains();
        if (ChannelDataUtil.isBaiduChannel(app, channel)) return new BaiduDomains();
        // No match means no reporter, and the constructor skips init.
        return null;
    }
}
