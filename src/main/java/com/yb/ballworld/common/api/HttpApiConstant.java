/*
 * Holds the environment hosts and builds every URL the network layer needs from the build mode
 * reported by DebugUtils, which is checked on each call rather than cached. Most builders branch
 * on isReleaseModel or isBetaModel to pick the scheme, then join a host with a fixed path. The H5
 * and video addresses first take a runtime override read from preferences or
 * ServiceSettingManager. The class also supplies a lazily filled host whitelist and the set of
 * remote locations from which a domain configuration can be fetched.
 */
package com.yb.ballworld.common.api;

import android.text.TextUtils;

import com.bfw.tydomain.provider.bean.OOSDomainUrl;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.skin.ServiceSettingManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Environment-dependent hosts and URL builders. In the API, web, live, upload and log-upload builders, release
 * and beta use https and the other environments use http.
 */
public class HttpApiConstant {
    /**
     * Shared whitelist; a copy-on-write list, so readers can iterate over it while entries are
     * being added.
     */
    private static final List<String> mDomainWhiteList = new CopyOnWriteArrayList<>();
    /**
     * 开发环境域名
     */
    public static final String DEV_DOMAIN = "api-dev.sample-app.example";
    /**
     * 正式环境域名
     */
    public static final String RELEASE_DOMAIN = "api-release.sample-app.example";
    public static final String RELEASE_DOMAIN2 = "api-release2.sample-app.example";

    /**
     * 测试环境域名
     */
    public static final String TEST_DOMAIN = "api-test.sample-app.example";

    /**
     * Beta 环境域名
     */
    public static final String BETA_DOMAIN = "api-beta.sample-app.example";


    /*** Http/Https 前缀***************************/
    public static final String Http_Prefix = "http://";
    public static final String Https_Prefix = "https://";

    public static final String KEY_VIDEO_LIVE_REFERER = "KEY_VIDEO_LIVE_REFERER_";
    public static final String VIDEO_LIVE_TEST = "http://video.sample-app.example";
    public static final String VIDEO_LIVE_REFERER = "https://video.sample-app.example";
    // h5静态下载域名 yb-resource 配置的静态域名
    public static final String KEY_H5_STATIC_DOMAIN = "KEY_H5_STATIC_DOMAIN";

    public static List<String> getDomainWhiteList() {
        try {
            // Filled only by the first call that finds the list empty, so the H5 and support hosts
            // in it are those in effect at that moment, and later changes to the H5 override are
            // not reflected; callers get this shared list itself.
            if (mDomainWhiteList.size() == 0) {
                mDomainWhiteList.add("video.sample-app.example");
                mDomainWhiteList.add(getH5Domain());
                mDomainWhiteList.add(getSupportDomain());
                mDomainWhiteList.add("h5down.sample-site.example");
                mDomainWhiteList.add("sta-beta.sample-static.example");
                mDomainWhiteList.add("live.sample-stream.example");
                mDomainWhiteList.add("cdn-bucket-b.storage.example");
                mDomainWhiteList.add("cdn-bucket-a.storage.example");
                mDomainWhiteList.add("sta-prod-pic.sample-pic.example");
                mDomainWhiteList.add("sta-beta01.sample-static.example");
            }
        } catch (Exception e) {
            // An exception from the host lookups is printed, and the list is returned as it
            // stands.
            e.printStackTrace();
        }
        return mDomainWhiteList;
    }

    /**
     * 网页版拼接所需Url
     */
    public static String getWebUrl(String domain) {
        if (DebugUtils.isReleaseModel() || DebugUtils.isBetaModel()) {//正式请求，加密请求
            return Https_Prefix + domain + "/m/";
        }
        return Http_Prefix + domain + "/m/";
    }

    /**
     * api 接口拼接所需Url
     */
    public static String getApiUrl(String domain) {
        if (DebugUtils.isReleaseModel() || DebugUtils.isBetaModel()) {//正式请求，加密请求
            return Https_Prefix + domain;
        }
        return Http_Prefix + domain; //可能非加密请求
    }

    /**
     * 直播接口拼接所需Url
     */
    public static String getLiveApiUrl(String domain) {
        if (DebugUtils.isReleaseModel() || DebugUtils.isBetaModel()) {
            return Https_Prefix + domain + "/live-product";
        }
        return Http_Prefix + domain + "/live-product";
    }

    /**
     * 上传接口拼接所需Url
     */
    public static String getUploadApiUrl(String domain) {
        if (DebugUtils.isReleaseModel() || DebugUtils.isBetaModel()) {
            // The upload path from BaseCommonConstant is appended directly after the host.
            return Https_Prefix + domain + BaseCommonConstant.Http_Api_Upload_Url;
        }
        return Http_Prefix + domain + BaseCommonConstant.Http_Api_Upload_Url;
    }

    /**
     * 上报日志API接口地址
     */
    public static String getSupportDomain() {
        // Returns a bare host with no scheme; getUploadLogUrl adds the scheme and the whitelist
        // stores it as is. Any mode that matches none of the checks gets the release host.
        if (DebugUtils.isDevModel()) {
            return BaseCommonConstant.DouQiu_Run_Dev;
        }
        if (DebugUtils.isTestModel()) { //测试服
            return BaseCommonConstant.DouQiu_Run_Test;
        }
        if (DebugUtils.isBetaModel()) {
            return BaseCommonConstant.DouQiu_Run_Beta;
        }
        return BaseCommonConstant.DouQiu_Run_Qiutianxia;
    }

    /**
     * 上报日志API接口地址
     */
    public static String getUploadLogUrl() {
        if (DebugUtils.isReleaseModel() || DebugUtils.isBetaModel()) {
            return Https_Prefix + getSupportDomain();
        }
        return Http_Prefix + getSupportDomain();
    }

    /**
     * 获取H5域名
     */
    private static String getH5Domain() {
        // A non-empty H5 address from ServiceSettingManager wins over every build mode; it is
        // fetched twice, once to test it and once to return it.
        if (!TextUtils.isEmpty(ServiceSettingManager.getInstance().getH5Url())) {
            return ServiceSettingManager.getInstance().getH5Url();
        }
        if (DebugUtils.isDevModel()) {
            return BaseCommonConstant.DouQiu_Run_H5_Dev;
        }
        if (DebugUtils.isTestModel()) {
            return BaseCommonConstant.DouQiu_Run_H5_Test;
        }
        if (DebugUtils.isBetaModel()) {
            return BaseCommonConstant.DouQiu_Run_H5_Beta;
        }
        return BaseCommonConstant.DouQiu_Run_H5_Url;
    }

    /**
     * 获取H5地址
     */
    public static String getH5Url() {
        // Unlike the API builders, beta gets http here; only release, or a mode that matches no
        // check, gets https.
        if (DebugUtils.isDevModel()) {
            return Http_Prefix + getH5Domain();
        }
        if (DebugUtils.isTestModel()) {
            return Http_Prefix + getH5Domain();
        }
        if (DebugUtils.isBetaModel()) {
            return Http_Prefix + getH5Domain();
        }
        return Https_Prefix + getH5Domain();
    }

    /**
     * 获取H5 静态下载域名
     */
    public static String getH5StaticDomain() {
        // Falls back to the BaseCommonConstant website host when nothing is stored under
        // KEY_H5_STATIC_DOMAIN; the value is logged and then returned through DefaultV.stringV.
        String domain = SpUtil.getString(KEY_H5_STATIC_DOMAIN, BaseCommonConstant.DouQiu_Run_H5_Website);
        Logan.i("0xH5Domain", "get/domain=" + DefaultV.stringV(domain));
        return DefaultV.stringV(domain);
    }

    /**
     * 获取视频播放的来源地址
     *
     * @return
     */
    public static String getVideoLiveReferer() {
        // The environment default is also passed as the preference default, yet a stored empty
        // value or the literal text null is still replaced by it before logging.
        String referer = SpUtil.getString(KEY_VIDEO_LIVE_REFERER, getVideoPlayUrl());
        if (TextUtils.isEmpty(referer) || "null".equals(referer)) {
            referer = getVideoPlayUrl();
        }
        Logan.i("0xVideoReferer", "referer=" + DefaultV.stringV(referer));
        return DefaultV.stringV(referer);
    }

    private static String getVideoPlayUrl() {
        // Dev and test use the http video host; beta and release use the https one.
        if (DebugUtils.isDevModel()) {
            return VIDEO_LIVE_TEST;
        }
        if (DebugUtils.isTestModel()) {
            return VIDEO_LIVE_TEST;
        }
        if (DebugUtils.isBetaModel()) {
            return VIDEO_LIVE_REFERER;
        }
        return VIDEO_LIVE_REFERER;
    }

    /**
     * 用于获取有效作用域的json地址
     *
     */
    public static String getOOSRequestDomainUrl() {
        // Single-address form of the bucket entry in getOOSRequestDomainUrls; dev returns an empty
        // string instead of a file address, and a mode that matches no check falls back to the
        // production file.
        if (DebugUtils.isReleaseModel()) {
            return "https://cdn-bucket-a.storage.example/cdn/app_prod.json";
        }
        if (DebugUtils.isBetaModel()) {
            return "https://cdn-bucket-b.storage.example/cdn/app_beta.json";
        }
        if (DebugUtils.isTestModel()) {
            return "https://cdn-bucket-b.storage.example/cdn/app_test.json";
        }
        if (DebugUtils.isDevModel()) {
            return "";
        }
        return "https://cdn-bucket-a.storage.example/cdn/app_prod.json";
    }

    /**
     * Supplies the package-name suffix for getOOSRequestDomainUrls; dev shares the test suffix,
     * and a mode that matches no check maps to prod.
     */
    private static String getEnvName() {
        if (DebugUtils.isReleaseModel()) {
            return "prod";
        }
        if (DebugUtils.isBetaModel()) {
            return "beta";
        }
        if (DebugUtils.isTestModel()) {
            return "test";
        }
        if (DebugUtils.isDevModel()) {
            return "test";
        }
        return "prod";
    }
    /**
     * 用于获取有效作用域的json地址
     */
    public static Set<OOSDomainUrl> getOOSRequestDomainUrls() {
        Set<OOSDomainUrl> domainConfigs = new HashSet<>();
        // At most one bucket JSON entry, tagged 1, is added, for the first mode that matches in
        // the order release, beta, test, dev; if none matches, the set holds only the five
        // package-mirror entries.
        if (DebugUtils.isReleaseModel()) {
            domainConfigs.add(new OOSDomainUrl("https://cdn-bucket-a.storage.example/cdn/app_prod.json", 1));
        } else {
            if (DebugUtils.isBetaModel()) {
                domainConfigs.add(new OOSDomainUrl("https://cdn-bucket-b.storage.example/cdn/app_beta.json", 1));
            } else {
                if (DebugUtils.isTestModel()) {
                    domainConfigs.add(new OOSDomainUrl("https://cdn-bucket-b.storage.example/cdn/app_test.json", 1));
                } else {
                    if (DebugUtils.isDevModel()) {
                        domainConfigs.add(new OOSDomainUrl("https://cdn-bucket-b.storage.example/cdn/app_dev.json", 1));
                    }
                }
            }
        }
        //增加cdn的
        domainConfigs.add(new OOSDomainUrl("https://unpkg.com/@sampleorg/app-dnpkg-"+getEnvName(),2));

        // 新增代理源
        domainConfigs.add(new OOSDomainUrl("https://r.cnpmjs.org/@sampleorg/app-dnpkg-"+getEnvName(),2));
        // The mirror entries are all tagged 2 and ask for the same package name ending in the
        // environment suffix, e.g. a beta build requests the package ending in -beta from each
        // mirror.
        domainConfigs.add(new OOSDomainUrl("https://registry.npmmirror.com/@sampleorg/app-dnpkg-"+getEnvName(),2));
        domainConfigs.add(new OOSDomainUrl("https://mirrors.cloud.tencent.com/npm/@sampleorg/app-dnpkg-"+getEnvName(),2));
        domainConfigs.add(new OOSDomainUrl("https://registry.yarnpkg.com/@sampleorg/app-dnpkg-"+getEnvName(),2));
        // A HashSet does not keep insertion order, so iteration need not start with the bucket
        // entry.
        return domainConfigs;
    }
}
