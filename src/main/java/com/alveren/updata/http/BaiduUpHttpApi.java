/*
 * Reports a conversion event to the backend as a GET request with query parameters.
 * upBaiduApiStart takes the OAID from shared preferences, or from the getOaid callback when none
 * is stored. upBaiduApiBehavior then adds the bean's key and event type plus hashed device
 * identifiers. The response or error is only logged, prefixed with the event type.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.BaiduUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;

/**
 * 数据回传百度
 */
public class BaiduUpHttpApi extends BaseUpHttpApi {

    private String TAG = "上传数据 数据回传百度";

    private static final String POST_BEHAVIOR_REPORT =  "/qiutx-support/anonymous/baiduADSystem/report";

    public void upBaiduApiStart(Context context, String url, BaiduUpBean upBean){
        // Only a null bean aborts; convType and baiduKey are not checked and are sent as they are.
        if (null == upBean){
            Logan.e(TAG," 因为必传字段为空中断请求");
            return;
        }
        Logan.d(TAG,"对象信息 ===>>>  " + upBean);
        String oaid = AndroidSpUtils.getString(TAG_OAID, "");
        if (TextUtils.isEmpty(oaid)) {
            getOaid(context, new UpDataCall() {
                @Override
                public void success(String result) {
                    Logan.d(TAG, "UserId: " + result);
                    // The OAID received here is used for this call only; this method does not
                    // write it to preferences.
                    upBaiduApiBehavior(context, url, upBean, result);
                }
            });
        } else {
            upBaiduApiBehavior(context, url, upBean, oaid);
        }

    }

    private void upBaiduApiBehavior(Context context, String host, BaiduUpBean upBean,String oaid) {

        String imei = MesUtil.getIMEI(0,context);
        String androidId = MesUtil.getAndroidId(context);

        // The full URL is the caller's host followed by the fixed report path.
        String url = host + POST_BEHAVIOR_REPORT;

        Logan.d(TAG, "oaid : " + oaid);
        Logan.d(TAG, "imei : " + imei);

        // a_value is always 0 and os is fixed at 2. Each MD5 field is added only when its raw
        // value is non-empty, and oaid is sent both raw and hashed. ts is the send time in epoch
        // milliseconds.
        loadHeadPara(RxHttp.get(url),upBean.headMap)
                .add("akey",upBean.baiduKey)                                    // 类型：String 描述：  百度平台提供的应用key
                .add("a_type",upBean.convType)
                .add("a_value", 0)
                .add("android_id_md5",MD5Utils.encode(androidId), !TextUtils.isEmpty(androidId))    // 描述：  md5编码后的AndroidID
                .add("imei_md5",MD5Utils.encode(imei), !TextUtils.isEmpty(imei))    // 描述：  md5编码后的imei
                .add("oaid",oaid, !TextUtils.isEmpty(oaid))
                .add("oaid_md5",MD5Utils.encode(oaid), !TextUtils.isEmpty(oaid))    // 描述：  md5编码后的oaid
                .add("os", 2)    // 描述：  操作系统 android
                .add("ts", System.currentTimeMillis())    // 描述：  时间戳，毫秒
                .add("pkg", context.getPackageName())
                .asResponse(String.class)
                .subscribe(s -> {
                            Logan.d(TAG,  upBean.convType + String.valueOf(s));
                        },
                        (OnError) error ->   Logan.e(TAG, upBean.convType + error.getErrorMsg()+"  " + error.getErrorCode()) );
    }


}
