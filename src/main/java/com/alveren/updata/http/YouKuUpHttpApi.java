/*
 * Reports an event for a YouKuBean as a GET request to the report path on baseUrl. upStart logs
 * the bean and does no validation. It then takes the OAID from the TAG_OAID cache, or through the
 * inherited getOaid callback, before calling upLoadBehavior. That method gathers IMEI, MAC, IP,
 * user agent, package name and app version, hashes IMEI and MAC with MD5Utils.encode, and logs
 * whatever the server returns.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.YouKuBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.AppUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;

/**
 * @description 优酷数据回传
 */
public class YouKuUpHttpApi extends BaseUpHttpApi {

    private static String TAG = "上传数据 数据回传 优酷 api";
    private final static String POST_BEHAVIOR_REPORT = "/qiutx-support/anonymous/youku/report";

    /**
     * Callers must pass a non-null bean, since upLoadBehavior reads bean.headMap and bean.actType
     * without a check.
     */
    public void upStart(Context context, String baseUrl, YouKuBean bean) {
        Logan.d(TAG, "对象信息 ===>>>  " + bean);
        String oaid = AndroidSpUtils.getString(TAG_OAID, "");

        if (TextUtils.isEmpty(oaid)) {
            getOaid(context, new UpDataCall() {
                @Override
                public void success(String mOaid) {
                    Logan.d(TAG, "UserId: " + mOaid);
                    upLoadBehavior(context, baseUrl, mOaid, bean);
                }
            });
        } else {
            upLoadBehavior(context, baseUrl, oaid, bean);
        }
    }

    private void upLoadBehavior(Context context, String baseUrl, String oaid, YouKuBean bean) {
        String imei = MesUtil.getIMEI(0, context);
        String mac = MesUtil.getMacAddress(context);
        Logan.d(TAG, "oaid : " + oaid);
        Logan.d(TAG, "uniqueId : " + imei);
        // uid is built from the hash of the upper-cased IMEI, while the imei parameter hashes the
        // lower-cased IMEI, so the two carry different hashes of the same device ID.
        String imeiMd5 = MD5Utils.encode(TextUtils.isEmpty(imei) ? "" : imei.toUpperCase());

        // Before hashing, the MAC loses its colons and is upper-cased, so "aa:bb:cc" becomes
        // "AABBCC". imei, uid, oaid and mac are added only when their source is non-empty, and the
        // rest are always added; channel carries the package name and version carries the local
        // version name.
        loadHeadPara(RxHttp.get(baseUrl + POST_BEHAVIOR_REPORT), bean.headMap)
                .add("imei", MD5Utils.encode(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .add("uid", MesUtil.get32langhtString(imeiMd5), !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("event_type", bean.actType)
                .add("ip", IpAddressUtil.getIpAddress(context))
                .add("mac", MD5Utils.encode(TextUtils.isEmpty(mac) ? "" : mac.replaceAll(":","").toUpperCase()), !TextUtils.isEmpty(mac))
                /// 1为android
                .add("os", "1")
                .add("timestamp", System.currentTimeMillis())
                .add("ua", MesUtil.getUserAgent())
                .add("channel", context.getPackageName())
                .add("version", AppUtils.getLocalVersionName(context))
                .asResponse(String.class)
                .subscribe(s -> {
                    Logan.d(TAG, "请求成功  event_type:" + bean.actType + ", result: " + s);
                }, (OnError) errorInfo -> Logan.d(TAG, "请求失败   event_type:" + bean.actType + ", error msg:" + errorInfo.getErrorMsg() + ",  error code:" + errorInfo.getErrorCode()));

    }
}
