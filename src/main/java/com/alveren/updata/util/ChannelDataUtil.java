/*
 * Decides whether a channel code belongs to one of several named channel groups. Each group is a
 * comma-separated list stored as an application meta-data entry. Every isXxxChannel method pairs
 * with a getChannelXxxData method, which reads its own meta-data key through
 * MesUtil.getValueFormMetaData and splits the text on splitTag. The resulting list goes to
 * listContainEmIgnoreCase for a case-insensitive match. Nothing is cached, so each check reads the
 * package meta-data again, and every list shares the one static separator.
 */
package com.alveren.updata.util;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class ChannelDataUtil {
    /**
     * Separator used by every getter below. It is passed to String.split, so it is read as a
     * regular expression, and changing it alters how every channel list is parsed. Split also
     * drops trailing empty pieces, so "1001,1002," gives two entries, not three.
     */
    public static String splitTag = ",";

    /**
     * 判断某个渠道号是否是小米渠道
     */
    public static boolean isXiaomiChannel(Context context, String channel) {

        // Every isXxxChannel method follows this shape: build the list for its own meta-data key,
        // then test membership. Example: a key holding "abcdp1001,1002" has its prefix stripped to
        // "1001,1002" and is split into ["1001","1002"]. A call with "1002" returns true, while
        // "100" returns false because only whole entries match.
        return listContainEmIgnoreCase(getChannelXiaomiData(context),channel);
    }

    /**
     * 判断某个渠道号是否是vivo渠道
     */
    public static boolean isVivoChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelVivoData(context),channel);
    }

    /**
     * 判断某个渠道号是否是OPPO渠道
     */
    public static boolean isOppoChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelOppoData(context),channel);
    }

    /**
     * 判断某个渠道号是否是微博渠道
     */
    public static boolean isWeiboChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelWeiboData(context),channel);
    }
    /**
     * 判断某个渠道号是否是快手渠道
     */
    public static boolean isKuaishouChannel(Context context, String channel) {

        // The plain and API variants read separate keys, so one code can belong to either list, to
        // both or to neither.
        return listContainEmIgnoreCase(getChannelKuaishouData(context),channel);
    }

    /**
     * 判断某个渠道号是否是快手API渠道
     */
    public static boolean isKuaishouApiChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelKuaishouApiData(context),channel);
    }
    /**
     * 判断某个渠道号是否是uc汇川渠道
     */
    public static boolean isUcHuichuanChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelUcHuichuanData(context),channel);
    }
    /**
     * 判断某个渠道号是否是uc汇川SDK渠道
     */
    public static boolean isUcHuichuanSdkChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelUcHuichuanSdkData(context),channel);
    }
    /**
     * 判断某个渠道号是否是头条渠道
     */
    public static boolean isToutiaoChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelToutiaoData(context),channel);
    }

    /**
     * 判断某个渠道号是否是易小网易渠道
     */
    public static boolean isYiXiaoWangYiChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelYiXiaoWangYiData(context),channel);
    }

    /**
     * 判断某个渠道号是否是荣耀渠道
     */
    public static boolean isRongyaoHONORChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelRongyaoHONORData(context),channel);
    }

    /**
     * 判断某个渠道号是否是有道渠道
     */
    public static boolean isYouDaoChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelYouDaoData(context),channel);
    }

    /**
     * 判断某个渠道号是否是优酷渠道
     */
    public static boolean isYouKuChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelYouKuData(context),channel);
    }

    /**
     * 判断某个渠道号是否是喜马拉雅渠道
     */
    public static boolean isXiMaLaYaChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelXiMaLaYaData(context),channel);
    }

    /**
     * 判断某个渠道号是否是爱奇艺渠道
     */
    public static boolean isAiQiYiChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelAiQiYiData(context),channel);
    }

    /**
     * 判断某个渠道号是否是360点睛渠道
     */
    public static boolean is360DianJingChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannel360DianJingData(context),channel);
    }




    /**
     * 判断某个渠道号是否是baidu渠道
     */
    public static boolean isBaiduChannel(Context context, String channel) {

        return listContainEmIgnoreCase(getChannelBaiduData(context),channel);
    }

    /**
     * 小米渠道                  xiaomi_channel
     */
    protected static List<String> getChannelXiaomiData(Context context) {
        // Each getter returns a fixed-size list backed by the split array, so callers cannot add
        // or remove entries. Entries are not trimmed: "1001, 1002" yields " 1002", which does not
        // equal "1002". A missing key yields an empty string, and then no non-empty channel
        // matches.
        return Arrays.asList(MesUtil.getValueFormMetaData("xiaomi_channel",context).split(splitTag));
    }

    /**
     * vivo渠道                  vivo_channel
     */
    protected static List<String> getChannelVivoData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("vivo_channel",context).split(splitTag));
    }

    /**
     * oppo渠道                  oppo_channel
     */
    protected static List<String> getChannelOppoData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("oppo_channel",context).split(splitTag));
    }

    /**
     * weibo渠道                  weibo_channel
     */
    protected static List<String> getChannelWeiboData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("weibo_channel",context).split(splitTag));
    }

    /**
     * 头条渠道                  toutiao_channel
     */
    protected static List<String> getChannelToutiaoData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("toutiao_channel",context).split(splitTag));
    }

    /**
     * 易小网易渠道                  yixiao_channel
     */
    protected static List<String> getChannelYiXiaoWangYiData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("yixiao_channel",context).split(splitTag));
    }


    /**
     * 荣耀渠道                  rongyao_honor_channel
     */
    protected static List<String> getChannelRongyaoHONORData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("rongyao_honor_channel",context).split(splitTag));
    }

    /**
     * 有道渠道                  youdao_channel
     */
    protected static List<String> getChannelYouDaoData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("youdao_channel",context).split(splitTag));
    }

    /**
     * 优酷渠道                  youku_channel
     */
    protected static List<String> getChannelYouKuData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("youku_channel",context).split(splitTag));
    }

    /**
     * 喜马拉雅渠道                  ximalaya_channel
     */
    protected static List<String> getChannelXiMaLaYaData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("ximalaya_channel",context).split(splitTag));
    }

    /**
     * 360点睛                   sanliuling_channel
     */
    protected static List<String> getChannel360DianJingData(Context context) {
        // The key here does not follow the method name; this list is stored under
        // sanliuling_channel.
        return Arrays.asList(MesUtil.getValueFormMetaData("sanliuling_channel",context).split(splitTag));
    }

    /**
     * baidu渠道                  baidu_channel
     */
    protected static List<String> getChannelBaiduData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("baidu_channel",context).split(splitTag));
    }

    /**
     * 爱奇艺渠道                  aiqiyi_channel
     */
    protected static List<String> getChannelAiQiYiData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("aiqiyi_channel",context).split(splitTag));
    }

    /**
     * 快手渠道                  kuaishou_channel
     */
    protected static List<String> getChannelKuaishouData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("kuaishou_channel",context).split(splitTag));
    }

    /**
     * 快手API渠道                  kuaishou_api_channel
     */
    protected static List<String> getChannelKuaishouApiData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("kuaishou_api_channel",context).split(splitTag));
    }
    /**
     * uc汇川渠道                  uc_huichuan_channel
     */
    protected static List<String> getChannelUcHuichuanData(Context context) {
        return Arrays.asList(MesUtil.getValueFormMetaData("uc_huichuan_channel",context).split(splitTag));
    }

    /**
     * uc汇川SDK渠道                  uc_huichuan_sdk_channel
     */
    private static List<String> getChannelUcHuichuanSdkData(Context context) {
        // Private, unlike the other getters, so only code inside this class can call it.
        // isUcHuichuanSdkChannel still uses it in the same way as the others.
        return Arrays.asList(MesUtil.getValueFormMetaData("uc_huichuan_sdk_channel",context).split(splitTag));
    }

    /**
     * Linear, case-insensitive comparison of channel against each whole entry. It returns false
     * for a null or empty list and, because equalsIgnoreCase returns false for null, also for a
     * null channel.
     */
    protected static boolean listContainEmIgnoreCase(List<String> array, final String channel){
        if(array == null||array.size() == 0) return false;

        for (String s : array) {
            // Returns on the first match, so duplicate entries change nothing.
            if (s.equalsIgnoreCase(channel)) return true;
        }
        return false;
    }
}
