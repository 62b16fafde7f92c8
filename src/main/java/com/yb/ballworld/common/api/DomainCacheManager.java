/*
 * Picks the host the app talks to and turns it into full base URLs for the API, live, upload and
 * web-share endpoints. A domain passed to setNewDomain is kept in memory and also written to
 * shared preferences as JSON under NEW_DOMAIN, so after a restart getNewDomain can rebuild it from
 * that JSON. Each base-URL getter first reloads that domain into the domainBean field. Without
 * one, it falls back to the fixed host of the current build mode, checked in the order dev, test,
 * beta, release. The scheme and path suffix come from the matching HttpApiConstant builder.
 */
package com.yb.ballworld.common.api;

import android.text.TextUtils;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.api.encrypt.StringConstant;
import com.yb.ballworld.common.utils.AndroidSpUtils;
import com.yb.ballworld.common.utils.JsonUtil;

public class DomainCacheManager {

    /**
     * Lazily created single instance; getInstance checks it once outside and once inside the class
     * lock so that only the first caller constructs it.
     */
    private static DomainCacheManager instance;

    public static DomainCacheManager getInstance(){
        if(instance==null){
            synchronized (DomainCacheManager.class){
                if(instance==null){
                    instance = new DomainCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Domain held in memory; it stays null until setNewDomain accepts a bean or a base-URL getter
     * loads the stored copy. getUpdateUrl reads only this field, so it sees a domain restored from
     * preferences only after one of those calls has run.
     */
    private DomainBean domainBean = null;

    public void setNewDomain(DomainBean newDomain){
        // A null bean, or one with an empty domain, is ignored, leaving both the field and the
        // stored JSON unchanged.
        if(newDomain!=null && !TextUtils.isEmpty(newDomain.getDomain())) {
            this.domainBean = newDomain;
            AndroidSpUtils.put("NEW_DOMAIN",JsonUtil.toJsonStr(domainBean));
        }
    }

    public DomainBean getNewDomain(){
        if(domainBean!=null && !TextUtils.isEmpty(domainBean.getDomain()))
            return domainBean;
        // When the field holds nothing usable, the stored JSON is parsed again on every call; this
        // method does not write the result back, only the base-URL getters assign it.
        String domainJson = AndroidSpUtils.getString("NEW_DOMAIN","");
        if(!TextUtils.isEmpty(domainJson))
            return  JsonUtil.jsonToObject(domainJson,DomainBean.class);
        return null;
    }

    public DomainBean getHostFromInit(){
        // Dev mode builds a bean from the dev host's API URL with an empty second constructor
        // argument; test and beta return single fixed beans.
        if(DebugUtils.isDevModel())
            return new DomainBean(HttpApiConstant.getApiUrl("api-dev.sample-app.example"),"");
        if(DebugUtils.isTestModel())
            return StringConstant.getTestDomain1();
        if(DebugUtils.isBetaModel())
            return StringConstant.getBetaDomain1();
        // Release builds split between two hosts: Math.random()*100 truncates to 0–99, an even
        // value picks the first release domain and an odd one the second, e.g. 0.37 gives 37,
        // which is odd, so the second host; each host gets about half the calls.
        int juge = (int)(Math.random()*100);
        if(juge%2==0)
            return StringConstant.getReleaseDomain1();
        else
            return StringConstant.getReleaseDomain2();
    }

    /**
     * 热更新URL
     */
    public String getUpdateUrl() {
        if(domainBean!=null && !TextUtils.isEmpty(domainBean.getDomain()))
            return HttpApiConstant.getApiUrl(domainBean.getDomainNoProtocol());
        if (DebugUtils.isDevModel()) {
            return HttpApiConstant.getApiUrl(HttpApiConstant.DEV_DOMAIN);
        }
        if(DebugUtils.isTestModel()){
            return HttpApiConstant.getApiUrl(HttpApiConstant.TEST_DOMAIN);
        }
        if (DebugUtils.isBetaModel()){
            return HttpApiConstant.getApiUrl(HttpApiConstant.BETA_DOMAIN);
        }
        return HttpApiConstant.getApiUrl(HttpApiConstant.RELEASE_DOMAIN);
    }

    public String getBaseUrl() {
        // Reassigns the field with the reloaded domain, which is also what lets getUpdateUrl see a
        // domain restored from preferences.
        domainBean = getNewDomain();
        if(domainBean!=null && !TextUtils.isEmpty(domainBean.getDomain()))
            return HttpApiConstant.getApiUrl(domainBean.getDomainNoProtocol());
        if (DebugUtils.isDevModel()) {
            return HttpApiConstant.getApiUrl(HttpApiConstant.DEV_DOMAIN);
        }
        if(DebugUtils.isTestModel()){
            return HttpApiConstant.getApiUrl(HttpApiConstant.TEST_DOMAIN);
        }
        if (DebugUtils.isBetaModel()){
            return HttpApiConstant.getApiUrl(HttpApiConstant.BETA_DOMAIN);
        }
        return HttpApiConstant.getApiUrl(HttpApiConstant.RELEASE_DOMAIN);
    }

    public String getLiveBaseUrl() {
        // Same lookup as getBaseUrl, but every branch goes through getLiveApiUrl, so the result
        // ends with the live path suffix.
        domainBean = getNewDomain();
        if(domainBean!=null && !TextUtils.isEmpty(domainBean.getDomain()))
            return HttpApiConstant.getLiveApiUrl(domainBean.getDomainNoProtocol());
        if (DebugUtils.isDevModel()) {
            return HttpApiConstant.getLiveApiUrl(HttpApiConstant.DEV_DOMAIN);
        }
        if(DebugUtils.isTestModel()){
            return HttpApiConstant.getLiveApiUrl(HttpApiConstant.TEST_DOMAIN);
        }
        if (DebugUtils.isBetaModel()){
            return HttpApiConstant.getLiveApiUrl(HttpApiConstant.BETA_DOMAIN);
        }
        return HttpApiConstant.getLiveApiUrl(HttpApiConstant.RELEASE_DOMAIN);
    }

    public String getUploadBaseUrl() {
        // Same lookup again; every branch appends the upload path from getUploadApiUrl.
        domainBean = getNewDomain();
        if(domainBean!=null && !TextUtils.isEmpty(domainBean.getDomain()))
            return HttpApiConstant.getUploadApiUrl(domainBean.getDomainNoProtocol());
        if (DebugUtils.isDevModel()) {
            return HttpApiConstant.getUploadApiUrl(HttpApiConstant.DEV_DOMAIN);
        }
        if(DebugUtils.isTestModel()){
            return HttpApiConstant.getUploadApiUrl(HttpApiConstant.TEST_DOMAIN);
        }
        if (DebugUtils.isBetaModel()){
            return HttpApiConstant.getUploadApiUrl(HttpApiConstant.BETA_DOMAIN);
        }
        return HttpApiConstant.getUploadApiUrl(HttpApiConstant.RELEASE_DOMAIN);
    }

    public String getShareAnchorRoomUrl() {
        // Same lookup; getWebUrl adds the /m/ web path to whichever host is chosen.
        domainBean = getNewDomain();
        if(domainBean!=null && !TextUtils.isEmpty(domainBean.getDomain()))
            return HttpApiConstant.getWebUrl(domainBean.getDomainNoProtocol());
        if (DebugUtils.isDevModel()) {
            return HttpApiConstant.getWebUrl(HttpApiConstant.DEV_DOMAIN);
        }
        if(DebugUtils.isTestModel()){
            return HttpApiConstant.getWebUrl(HttpApiConstant.TEST_DOMAIN);
        }
        if (DebugUtils.isBetaModel()){
            return HttpApiConstant.getWebUrl(HttpApiConstant.BETA_DOMAIN);
        }
        return HttpApiConstant.getWebUrl(HttpApiConstant.RELEASE_DOMAIN);
    }

    public String getVideoPlayUrl() {
        // Delegates straight to HttpApiConstant; the stored domain plays no part here, nor in the
        // log and H5 URLs below.
        return HttpApiConstant.getVideoLiveReferer();
    }

    public String getLogUploadUrl(){
       return HttpApiConstant.getUploadLogUrl();
    }

    //配价H5路径
    public String getH5Url() {
        return HttpApiConstant.getH5Url();
    }
}
