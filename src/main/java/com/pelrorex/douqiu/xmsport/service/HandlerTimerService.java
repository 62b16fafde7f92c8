/*
 * Copies the first entry of the cached domain list into the app's domain cache in one static call,
 * with no state of its own.
 */
package com.pelrorex.douqiu.xmsport.service;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.bfw.tydomain.provider.bean.DomainBean;
import com.yb.ballworld.common.api.DomainCacheManager;

import java.util.List;

/**
 * Domain refresh: the domain SDK's first cached domain becomes the app's domain.
 */
public class HandlerTimerService {

    public static void updateDomain() {
        List<DomainBean> domains = TYDomainProviderSDK.getLastCacheDomainBeanList();
        // A null or empty list leaves the current domain as it is instead of failing on get(0).
        if (domains != null && !domains.isEmpty()) {
            DomainCacheManager.getInstance().setNewDomain(domains.get(0));
        }
    }
}
