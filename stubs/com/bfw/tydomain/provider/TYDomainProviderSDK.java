// Domain-provider SDK stand-in (not served): keeps the domain list last handed to it (a JSON array
// of domain beans, e.g. from the domain-update push). Its domain servers are out of reach, so a
// domain request keeps that list and calls back at once on the main thread.
package com.bfw.tydomain.provider;

import android.os.Handler;
import android.os.Looper;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.bfw.tydomain.provider.callback.Callback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

public class TYDomainProviderSDK {
    private static volatile List<DomainBean> lastCacheDomainBeanList = Collections.emptyList();

    public static void updateLastCacheDomainBeanList(String domainListJson) {
        List<DomainBean> list = new Gson().fromJson(domainListJson, new TypeToken<List<DomainBean>>() {
        }.getType());
        if (list != null) {
            lastCacheDomainBeanList = Collections.unmodifiableList(list);
        }
    }

    public static List<DomainBean> getLastCacheDomainBeanList() {
        return lastCacheDomainBeanList;
    }

    public static void requestDomains(Callback<Void> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(null));
    }
}
