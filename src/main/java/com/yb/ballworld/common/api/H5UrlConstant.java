/*
 * Builds the addresses of the fixed H5 pages the app opens. Eight of them join the static host
 * from HttpApiConstant.getH5StaticDomain with a page path under /html/jingyu/, so they follow
 * whatever host is stored for that key. The last two point at HTML files bundled in the app's
 * assets.
 */
package com.yb.ballworld.common.api;

public class H5UrlConstant {
    /**
     * 直播协议
     */
    public static String getLiveProtocolUrl(){
        // The static host is read on each call, so a host saved later is picked up without a
        // restart; the path brings its own leading slash.
        return HttpApiConstant.getH5StaticDomain()+"/html/jingyu/live-protocol.html";
    }

    /**
     * 直播规范
     */
    public static String getLiveSpecificationUrl(){
        return HttpApiConstant.getH5StaticDomain()+"/html/jingyu/live-specification.html";
    }

    /**
     * 内容管理
     */
    public static String getLiveContentUrl(){
        return HttpApiConstant.getH5StaticDomain()+"/html/jingyu/qtx-live-content-management.html";
    }

    /**
     * 播出协议
     */
    public static String getLiveBroadcastUrl(){
        return HttpApiConstant.getH5StaticDomain()+"/html/jingyu/qtx-live-broadcast-protocol.html";
    }

    /**
     * 直播教程
     */
    public static String getLiveTutorialsUrl(){
        return HttpApiConstant.getH5StaticDomain()+"/html/jingyu/live-Tutorials.html";
    }

    /**
     * 充值服务协议
     */
    public static String getRechargeServiceUrl(){
        return HttpApiConstant.getH5StaticDomain()+"/html/jingyu/recharge-service-agreement.html";
    }

    /**
     * 分享活动详情
     */
    public static String getShareActivityDetailUrl(){
        return HttpApiConstant.getH5StaticDomain()+"/html/jingyu/shareActivityDetail.html";
    }

    /**
     * 直播文案
     */
    public static String getZhiBoWenAnUrl(){
        return HttpApiConstant.getH5StaticDomain()+"/html/jingyu/zhibowenan.html";
    }

    /**
     * 隐私政策
     */
    public static String getPrivacyPolicysUrl(){
        // The android_asset scheme resolves to the app's assets folder, so this page and the user
        // agreement load from the app package rather than a server.
        return "file:///android_asset/html/privacy-policy.html";
    }

    /**
     * 用户协议
     */
    public static String getUserAgreementUrl(){
        return "file:///android_asset/html/user-agreement.html";
    }
}
