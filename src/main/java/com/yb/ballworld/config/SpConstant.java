/*
 * String constants used as keys, grouped into app-wide launch and device settings, match
 * notification and filter settings, user account fields, launch and channel tracking, cached
 * session fields and feature switches. Code that reads or writes with these constants depends only
 * on the string values, not on the constant names. No two constants here share a value, so each
 * one addresses a separate entry. Changing a value leaves anything already saved under the old
 * string unreachable.
 */
package com.yb.ballworld.config;

public class SpConstant {
    public static final String COMMON_TAB_CONFIG = "COMMON_TAB_CONFIG";
    public static final String COMMON_LAUNCH_GUIDE = "COMMON_LAUNCH_GUIDE";
    public static final String COMMON_GUIDE_SHOWED = "COMMON_GUIDE_SHOWED";
    /**
     * The stored value drops the COMMON_ prefix that the constant name carries, so the entry is
     * literally "FIRST_LAUNCH".
     */
    public static final String COMMON_FIRST_LAUNCH = "FIRST_LAUNCH";
    public static final String COMMON_ENV_MODEL = "COMMON_ENV_MODEL";
    public static final String COMMON_CHANNEL_CODE = "COMMON_CHANNEL_CODE";
    public static final String COMMON_LAUNCH_IMG = "COMMON_LAUNCH_IMG";
    public static final String COMMON_APP_PARAM_CONFIG = "COMMON_APP_PARAM_CONFIG";//缓存配置信息
    /**
     * Key for the app's stored time difference, kept separately from the device id keys below.
     */
    public static final String COMMON_CURRENT_TIME_DIFF = "COMMON_CURRENT_TIME_DIFF";//APP 时间差值
    public static final String COMMON_ANDROID_ID = "COMMON_ANDROID_ID";//android id
    /**
     * Distinct from SP_DEVICE_ID further down; the two values differ, so they address two
     * independent entries.
     */
    public static final String COMMON_DEVICE_ID = "COMMON_DEVICE_ID";//设备id
    public static final String COMMON_PERMISSION_AGREE = "COMMON_PERMISSION_AGREE";
    public static final String COMMON_PRIVACY_AGREE = "COMMON_PRIVACY_AGREE";



    /**
     * The match keys in this block are grouped by a MATCH_ or MATCH_ESPORT_ prefix in their
     * values, which keeps them apart from user and common keys.
     */
    public static final String MATCH_ESPORT_MATCH_NOTICE = "MATCH_ESPORT_MATCH_NOTICE";
    public static final String MATCH_ESPORT_GUIDE = "MATCH_ESPORT_GUIDE";
    public static final String MATCH_SPORT_GUIDE_LIB = "MATCH_SPORT_GUIDE_LIB";

    public static final String MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB = "MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB";

    //以下是联赛筛选标准配置
    public static final String MATCH_ESPORT_MATCH_SOUND_TYPE = "MATCH_ESPORT_MATCH_SOUND_TYPE";//推送音乐
    /**
     * Each notification preference (sound type above, vibrate, start, finish, notify, count) has
     * its own key, so every option is read and written on its own.
     */
    public static final String MATCH_ESPORT_MATCH_VIBRATE = "MATCH_ESPORT_MATCH_VIBRATE";//震动
    public static final String MATCH_ESPORT_MATCH_PUSHSTART = "MATCH_ESPORT_MATCH_PUSHSTART";//赛事开始
    public static final String MATCH_ESPORT_MATCH_PUSHFINISH = "MATCH_ESPORT_MATCH_PUSHFINISH";//赛事结束
    public static final String MATCH_ESPORT_MATCH_PUSHNOTIFY = "MATCH_ESPORT_MATCH_PUSHNOTIFY";//通知
    public static final String MATCH_ESPORT_MATCH_PUSHNUM = "MATCH_ESPORT_MATCH_PUSHNUM";
    public static final String MATCH_FILTER_LEAGUE_ID = "MATCH_FILTER_LEAGUE_ID";
    public static final String MATCH_ESPORT_LIST_TYPESETTING = "MATCH_ESPORT_LIST_TYPESETTING";
    /**
     * Notice and info settings are split by game, with LOL, DOTA, KOG and CS each getting a
     * separate key so one game's settings never overwrite another's.
     */
    public static final String MATCH_NOTICE_CONFIG_LOL = "MATCH_NOTICE_CONFIG_LOL";
    public static final String MATCH_NOTICE_CONFIG_DOTA = "MATCH_NOTICE_CONFIG_DOTA";
    public static final String MATCH_NOTICE_CONFIG_KOG = "MATCH_NOTICE_CONFIG_KOG";
    public static final String MATCH_NOTICE_CONFIG_CS = "MATCH_NOTICE_CONFIG_CS";
    public static final String MATCH_INFO_CONFIG_LOL = "MATCH_INFO_CONFIG_LOL";
    public static final String MATCH_INFO_CONFIG_DOTA = "MATCH_INFO_CONFIG_DOTA";
    public static final String MATCH_INFO_CONFIG_KOG = "MATCH_INFO_CONFIG_KOG";
    public static final String MATCH_INFO_CONFIG_CS = "MATCH_INFO_CONFIG_CS";
    //以上是联赛筛选标准配置


    public static final String USER_FIRST_LOGIN = "USER_FIRST_LOGIN";
    /**
     * Unlike its neighbours, the value is the bare word "Authorization" with no USER_ prefix, so
     * lookups must use exactly this string.
     */
    public static final String USER_AUTHORIZATION = "Authorization";
    /**
     * These USER_ keys are separate entries from the SP_COMMON_ user keys further down, even where
     * the field names match (user id, username, phone number, area code).
     */
    public static final String USER_USER_ID = "USER_USER_ID";//用户id
    public static final String USER_USERNAME = "USER_USERNAME";//用户名
    public static final String USER_PHONE_NUM = "USER_PHONE_NUM";//手机号码
    public static final String USER_AREA_CODE = "USER_AREA_CODE";//手机号码区域
    public static final String USER_EMAIL = "USER_EMAIL";//用户邮箱
    public static final String USER_PASSWORD = "USER_PASSWORD";//用户密码
    public static final String USER_USER_INFO = "USER_USER_INFO";//用户信息
    public static final String SCORE_HOT_SCHEDULE_SELECT = "SCORE_HOT_SCHEDULE_SELECT";//热门赛事选择
    public static final String SCORE_HOT_SCHEDULE_SELECT_ALL = "SCORE_HOT_SCHEDULE_SELECT_ALL";//热门赛事全选

    /**
     * Three separate launch flags plus a per-day flag; each is an independent key, so setting one
     * leaves the others unchanged.
     */
    public static final String SP_IS_LAUNCHED_BEFORE = "SP_IS_LAUNCHED_BEFORE";
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";

    public static final String SP_CHANNEL_NUM = "SP_CHANNEL_NUM";
    public static final String SP_COUNT=  "SP_COUNT";
    public static final String SP_CHANNEL_NUM_FOR_INSTALL = "SP_CHANNEL_NUM_FOR_INSTALL";
    /**
     * The value drops the SP_ prefix and is stored as "ACTIVATION_ACCESS_LOG".
     */
    public static final String SP_ACTIVATION_ACCESS_LOG = "ACTIVATION_ACCESS_LOG";
    public static final String SP_LAUNCH_POST_CHANNEL_SUCCESS = "SP_LAUNCH_POST_CHANNEL_SUCCESS";
    public static final String SP_DEVICE_ID  ="SP_DEVICE_ID";
    public static final String PIAZZA_SEARCH_KEYWORD = "PIAZZA_SEARCH_KEYWORD";
    public static final String PIAZZA_PUBLISH_POST_DATA = "PIAZZA_PUBLISH_POST_DATA";
    //版本控制字段
    public static final String SP_Look_Time_Match_Active_Status = "SP_Look_Time_Live_Active_Status";//整个APP 激活状态
    public static final String SP_Look_Time_Match = "SP_Look_Time_Match";//激活之后到当前时刻 生鲜度 全局
    public static final String SP_Active_User_Switch = "SP_Active_User_Switch";
    public static final String SP_COMMON_USER_INFO = "SP_COMMON_USER_INFO";
    public static final String SP_COMMON_TICKET = "SP_COMMON_TICKET";
    public static final String SP_COMMON_TOKEN = "SP_COMMON_TOKEN";
    public static final String SP_COMMON_INVITE_URL = "SP_COMMON_INVITE_URL";
    public static final String SP_COMMON_USERNAME = "SP_COMMON_USERNAME";
    public static final String SP_COMMON_AVATAR_URL = "SP_COMMON_AVATAR_URL";
    public static final String SP_COMMON_PHONE_NUM = "SP_COMMON_PHONE_NUM";
    public static final String SP_COMMON_AREA_CODE = "SP_COMMON_AREA_CODE";
    public static final String SP_COMMON_USER_WEALTH = "SP_COMMON_USER_WEALTH";
    /**
     * Separate entry from USER_USER_ID; the values differ, so the two ids are stored
     * independently.
     */
    public static final String SP_COMMON_USER_ID = "SP_COMMON_USER_ID";
    public static final String SP_COMMON_USER_ANCHOR = "SP_COMMON_USER_ANCHOR";
    public static final String SP_ShowRecharge = "SP_ShowRecharge";

    //神秘浮框开关
    public static final String SP_FLOAT_WINDOW_SWITCH = "SP_FLOAT_WINDOW_SWITCH";

    public static final String SP_EMAIL_SERVICE = "SP_EMAIL_SERVICE";
    public static final String SP_QQ_SERVICE = "SP_QQ_SERVICE";
    public static final String SP_Water_Mark = "SP_Water_Mark";
    public static final String KEY_TOUCH_SOUND = "KEY_TOUCH_SOUND";
    public static final String KEY_TOUCH_SHOCK = "KEY_TOUCH_SHOCK";
    public static final String SP_COMMON_SQ_CHECK = "SP_COMMON_SQ_CHECK";
    /**
     * Lower-case values here and at ANCHOR_FANS_COUNT_SHOW break the upper-case pattern; lookups
     * are exact, so the case must match.
     */
    public static final String FLOW_CONFIG_SWITCH = "flow_config_switch";
    public static final String FLOW_CONFIG_UP_INTERVALS = "flow_config_up_Intervals";

    /**
     * The value contains a double underscore, "FILTER__MATCH_TOAST", and that exact string is the
     * key.
     */
    public static final String FILTER_MATCH_TOAST = "FILTER__MATCH_TOAST";

    public static final String KEY_OTHER_TAB_PRESSED = "KEY_OTHER_TAB_PRESSED";

    public static final String ANCHOR_FANS_COUNT_SHOW = "anchor_fans_count_show";


    //强制登陆开关
    public static final String SP_FORCE_LOGIN_SWITCH = "sp_force_login_switch";

    //礼物兑换入口按钮开关
    public static final String SP_SHOW_GIFT_EXCHANGE_SWITCH = "sp_show_gift_exchange_switch";
}
