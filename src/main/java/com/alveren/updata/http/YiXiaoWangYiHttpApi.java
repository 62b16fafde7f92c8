/*
 * Sends a conversion report for a YiXiaoBean as a GET request to the report path on baseUrl.
 * upYiXiaoStart rejects only a null bean. It then uses the OAID cached under TAG_OAID, or waits
 * for the inherited getOaid callback, before calling upYiXiaoLoadBehavior. Device identifiers go
 * through MD5Utils.encode before they are sent, and the response or error is only logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.YiXiaoBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;

public class YiXiaoWangYiHttpApi extends BaseUpHttpApi {

    private String TAG = "上传数据 数据回传  yixiao wangyi  ";
    private final static String POST_YIXIAO_BEHAVIOR_REPORT = "/qiutx-support/anonymous/yixiaoSystem/report";

    /**
     * Only a null bean stops the request; fields such as convType and headMap are sent as they
     * are.
     */
    public void upYiXiaoStart(Context context, String baseUrl, YiXiaoBean bean) {
        if (bean == null) {
            Logan.e(TAG, " 因为必传字段为空中断请求" + bean);
            return;
        }
        Logan.d(TAG, "对象信息 ===>>>  " + bean);
        String oaid = AndroidSpUtils.getString(TAG_OAID, "");

        if (TextUtils.isEmpty(oaid)) {
            getOaid(context, new UpDataCall() {
                @Override
                public void success(String mOaid) {
                    Logan.d(TAG, "UserId: " + mOaid);
                    upYiXiaoLoadBehavior(context, baseUrl, bean, mOaid);
                }
            });
        } else {
            upYiXiaoLoadBehavior(context, baseUrl, bean, oaid);
        }
    }

    private void upYiXiaoLoadBehavior(Context context, String baseUrl, YiXiaoBean bean, String oaid) {
        String imei = MesUtil.getIMEI(0, context);
        String mac = MesUtil.getMacAddress(context);
        Logan.d(TAG, "oaid : " + oaid);
        Logan.d(TAG, "uniqueId : " + imei);
        // A null or empty IMEI is encoded as the empty string so encode always gets a non-null
        // input; the parameters built from it are then left out by their flags.
        String imeiMd5 = MD5Utils.encode(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase());
        // imei, imeiMd5 and uid all come from the same lower-cased IMEI hash, with imeiMd5 and uid
        // also passed through MesUtil.get32langhtString, and all three are added only when an IMEI
        // was obtained. The MAC is upper-cased before hashing while IMEI and OAID are lower-cased,
        // so changing the case here changes the value the server receives.
        loadHeadPara(RxHttp.get(baseUrl + POST_YIXIAO_BEHAVIOR_REPORT), bean.headMap)
                .add("imei", MD5Utils.encode(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .add("imeiMd5", MesUtil.get32langhtString(imeiMd5), !TextUtils.isEmpty(imei))
                .add("uid", MesUtil.get32langhtString(imeiMd5), !TextUtils.isEmpty(imei))
                .add("oaid",MD5Utils.encode(TextUtils.isEmpty(oaid) ? "" : oaid.toLowerCase()), !TextUtils.isEmpty(oaid))
                .add("actType", bean.convType)
                .add("ip", IpAddressUtil.getIpAddress(context))
                .add("macAddress", MD5Utils.encode(TextUtils.isEmpty(mac) ? "" : mac.toUpperCase()),!TextUtils.isEmpty(mac))
                .add("os", "android")
                .add("ts", System.currentTimeMillis())
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)
                .subscribe(s -> {
                    Logan.d(TAG, bean.convType + s);
                }, (OnError) errorInfo -> Logan.d(TAG, bean.convType + errorInfo.getErrorMsg() + "  " + errorInfo.getErrorCode()));
    }
}
