/*
 * Reports a conversion event for a XiaomiUpBean as a GET request to the report path on baseUrl.
 * upXiaoMiStart checks the bean, then takes the OAID cached under TAG_OAID in AndroidSpUtils. If
 * that is empty, it asks the inherited getOaid for one and continues in its callback. Either way,
 * upXiaomiLoadBehavior builds and sends the request, and the response or error is only logged, so
 * callers get no result back.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.XiaomiUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;

public class XiaomiUpHttpApi extends BaseUpHttpApi {

    private String TAG = "上传数据 数据回传  xiaomi ";
    private final static String POST_EMI_BEHAVIOR_REPORT = "/qiutx-support/anonymous/emiSystem/report";

    /**
     * Returns without sending when the bean is null or when any of appId, customerId, encryptKey
     * or signKey is null or empty; convType and headMap are not checked.
     */
    public void upXiaoMiStart(Context context, String baseUrl, XiaomiUpBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.appId) || TextUtils.isEmpty(bean.customerId) ||
                TextUtils.isEmpty(bean.encryptKey) || TextUtils.isEmpty(bean.signKey)) {
            Logan.e(TAG, " 因为必传字段为空中断请求" + bean);
            return;
        }
        Logan.d(TAG, "对象信息 ===>>>  " + bean);
        String oaid = AndroidSpUtils.getString(TAG_OAID, "");

        // An empty cached value means no OAID is stored yet, so the upload waits until getOaid
        // calls success with one, and in that branch it happens asynchronously.
        if (TextUtils.isEmpty(oaid)) {
            getOaid(context, new UpDataCall() {
                @Override
                public void success(String mOaid) {
                    upXiaomiLoadBehavior(context, baseUrl, bean, mOaid);
                }
        });
        } else {
            upXiaomiLoadBehavior(context, baseUrl, bean, oaid);
        }
    }

    /**
     * Normalises both identifiers before sending, so a value like "AB-CD" becomes "abcd"; a null
     * IMEI or OAID stays null and is left out by the flags below.
     */
    private void upXiaomiLoadBehavior(Context context, String baseUrl, XiaomiUpBean bean, String oaid) {
        String imei = MesUtil.getIMEI(0, context);

        if (imei != null) {
            imei = imei.replace("-", "");
            imei = imei.toLowerCase();
        }
        if (oaid != null) {
            oaid = oaid.replace("-", "");
            oaid = oaid.toLowerCase();
        }

        // The three-argument add puts the parameter in only when its flag is true, so imei and
        // oaid are dropped when null or empty; convTime is the send time in epoch milliseconds.
        loadHeadPara(RxHttp.get(baseUrl + POST_EMI_BEHAVIOR_REPORT), bean.headMap)
                .add("appId", bean.appId)
                .add("convTime", System.currentTimeMillis())
                .add("imei", imei,!TextUtils.isEmpty(imei))
                .add("oaid", oaid,!TextUtils.isEmpty(oaid))
                .add("convType", bean.convType)
                .add("clientIp", IpAddressUtil.getIpAddress(context))
                .add("customerId", bean.customerId)
                .add("singKey", bean.signKey)
                .add("encryptKey", bean.encryptKey)
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)
                .subscribe(s -> {
                    Logan.d(TAG, bean.convType + s);
                }, (OnError) errorInfo -> Logan.d(TAG, "erroCode:" + errorInfo.getErrorCode() + ", errorMsg:" + errorInfo.getErrorMsg()));

    }

}
