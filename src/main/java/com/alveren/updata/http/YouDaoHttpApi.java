/*
 * Posts a conversion report for a YouDaoUpBean as a JSON body to the report path on baseUrl.
 * upYouDaoStart requires a non-empty actType. It then takes the OAID from the TAG_OAID cache, or
 * from the inherited getOaid callback, and hands it to upLoadBehavior. Here identifiers are sent
 * as upper-case hashes and the timestamp as a string, and the outcome is only logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.YouDaoUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;

public class YouDaoHttpApi extends BaseUpHttpApi {
    private static String TAG = "上传数据 数据回传  youdao 有道   ";
    private final static String POST_YOUDAO_BEHAVIOR_REPORT = "/qiutx-support/anonymous/youdaoSystem/report";

    public void upYouDaoStart(Context context, String baseUrl, YouDaoUpBean bean) {
        // bean is read without a null test, so callers must pass a non-null bean; a null or empty
        // actType ends the call after logging.
        if (TextUtils.isEmpty(bean.actType)) {
            Logan.e(TAG, "缺少信息 " + bean);
            return;
        }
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

    private void upLoadBehavior(Context context, String baseUrl, String oaid, YouDaoUpBean bean) {
        String imei = MesUtil.getIMEI(0, context);
        MesUtil.getMacAddress(context);
        String androidId = MesUtil.getAndroidId(context);
        // androidId and IMEI are hashed first and then upper-cased, whereas the other senders
        // change case before hashing; an empty source yields "" rather than a hash.
        String sandroidId = TextUtils.isEmpty(androidId) ? "" : MD5Utils.encode(androidId).toUpperCase();
        Logan.d(TAG, "oaid : " + oaid);
        Logan.d(TAG, "uniqueId : " + imei);
        String imeiMd5 = TextUtils.isEmpty(imei) ? "" : MD5Utils.encode(imei).toUpperCase();
        // postJson sends the parameters as a JSON body instead of a query string. androidId,
        // clientIp, convAction and timestamp are always added, even when empty, while imeiMd5,
        // oaId and pkg are added only when their source is non-empty.
        loadHeadPara(RxHttp.postJson(baseUrl + POST_YOUDAO_BEHAVIOR_REPORT), bean.headMap)
                .add("androidId", sandroidId)
                .add("clientIp", IpAddressUtil.getIpAddress(context))
                .add("convAction", bean.actType)
                .add("imeiMd5", MesUtil.get32langhtString(imeiMd5), !TextUtils.isEmpty(imei))
                .add("oaId", oaid, !TextUtils.isEmpty(oaid))
                .add("pkg", context.getPackageName(), !TextUtils.isEmpty(context.getPackageName()))
                .add("timestamp", System.currentTimeMillis() + "")
                .asResponse(String.class)
                .subscribe(s -> {
                    Logan.d(TAG, "请求成功   " + bean.actType + s);
                }, (OnError) errorInfo -> Logan.d(TAG, "请求失败   " + bean.actType + errorInfo.getErrorMsg() + "  " + errorInfo.getErrorCode()));
    }
}
