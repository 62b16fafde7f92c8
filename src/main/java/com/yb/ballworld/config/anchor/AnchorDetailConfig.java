/*
 * Static switches that decide which parts of a live-room detail screen are shown. Most of them
 * pass an id from ConfigId to the inherited isShowById, two always return false, and the
 * private-chat values are read through SpUtil with literal keys.
 */
package com.yb.ballworld.config.anchor;

import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 直播间信息显示配置
 */
public class AnchorDetailConfig extends BaseConfig {

    public static boolean isShow() {
        return isShowById(ConfigId.getAnchorDetail());
    }
    public static boolean isShowScoreDataBtn(){
        return isShowById(ConfigId.getAnchorDetailScoreDataBtn());
    }
    public static boolean isShowChatFragment(){
        return isShowById(ConfigId.getLiveRoomChatSwitchId());
    }

    /**
     * This and the VIP seat tab are fixed off, and ConfigId is not consulted, so config cannot
     * enable them.
     */
    public static boolean isShowAudienceTab() {
        //观众席
        return false;
    }

    public static boolean isShowVipSeatTab() {
        // 贵宾席开关
        return false;
    }
    public static boolean isShowMaterial(){
        // 资料统计动态分析开关
        return isShowById(ConfigId.getLiveMaterialSwitch());
    }
    /**
     * Uses the two-argument overload with false as its extra argument, unlike the one-argument
     * lookups around it.
     */
    public static boolean isGUESS() {
        //竞猜
        return isShowById(ConfigId.getGUESS(),false);
    }
    public static boolean isShowTopChatRoom() {

        return isShowById(ConfigId.hotTopChatRoom());
    }

    /**
     * Literal keys here and in getPrivateLink are not taken from SpConstant; the defaults are
     * false and an empty string.
     */
    public static boolean isShowLivePrivateChat() {
        return SpUtil.getBoolean("show_private_chat", false);
    }

    public static String getPrivateLink() {
        return SpUtil.getString("privateLink", "");
    }
}
