/*
 * Holds string constants only: URL schemes, intent category names, a timestamp pattern, an upload
 * path, per-environment host names, and Chinese labels for video quality, a chat-room error and
 * API calls. Nothing is computed here.
 */
package com.chad.library.adapter.base.constant;

/**
 * The app's shared constants: hosts, protocols, formats, labels of API paths.
 */
public final class BaseCommonConstant {
    /**
     * Private constructor, so the class cannot be instantiated and serves only as a holder for
     * static constants.
     */
    private BaseCommonConstant() {
    }

    /**
     * Scheme prefixes end in "//" so a host can be appended directly, e.g. Net_Protocol_Https +
     * DouQiu_Run_Qiutianxia.
     */
    public static final String Net_Protocol_Http = "http://";
    public static final String Net_Protocol_Https = "https://";
    public static final String We_Chat_Pay_Url = "weixin://";
    /**
     * These equal the values of Intent.CATEGORY_DEFAULT and Intent.CATEGORY_BROWSABLE.
     */
    public static final String Android_Intent_Action_Category_Default = "android.intent.category.DEFAULT";
    public static final String Android_Intent_Action_Category_Brows = "android.intent.category.BROWSABLE";
    /**
     * SimpleDateFormat pattern for year-month-day hour:minute:second; HH gives a 24-hour clock, so
     * afternoon hours read 13 to 23.
     */
    public static final String Java_Long_Time_Format_H_M_S = "yyyy-MM-dd HH:mm:ss";

    /** Upload path on the API domain. */
    public static final String Http_Api_Upload_Url = "/oss/file/upload";

    /** Support (log upload) hosts per environment. */
    public static final String DouQiu_Run_Dev = "support-dev.sample-app.example";
    /**
     * These host names carry no scheme; prefix them with a protocol constant before use.
     */
    public static final String DouQiu_Run_Test = "support-test.sample-app.example";
    public static final String DouQiu_Run_Beta = "support-beta.sample-app.example";
    public static final String DouQiu_Run_Qiutianxia = "support.sample-app.example";

    /** H5 hosts per environment, and the static H5 site (with its scheme). */
    public static final String DouQiu_Run_H5_Dev = "h5-dev.sample-app.example";
    public static final String DouQiu_Run_H5_Test = "h5-test.sample-app.example";
    public static final String DouQiu_Run_H5_Beta = "h5-beta.sample-app.example";
    public static final String DouQiu_Run_H5_Url = "h5.sample-app.example";
    public static final String DouQiu_Run_H5_Website = "https://h5down.sample-site.example";

    /** Video quality labels. */
    public static final String Video_Quality_LanGuang = "蓝光";
    public static final String Video_Quality_High = "超清";
    public static final String Video_Quality_Middle = "高清";
    public static final String Video_Quality_Normal = "标清";
    public static final String Video_Quality_Origin = "原画";

    /**
     * Chinese text; any change here changes what users or logs see.
     */
    public static final String Enter_ChatRoom_Fail = "进入聊天室失败";

    /** Labels of API paths. */
    public static final String Get_Switch_Config = "获取域名配置";
    public static final String Get_TimeStamp = "获取服务器时间戳";
    public static final String Get_Sing_Public_Key = "获取签名的公钥";
    public static final String Compute_App_Online_Time = "统计在线时长";
    public static final String Read_Award = "阅读完成奖励";
}
