/*
 * Sends one conversion event to the backend as a JSON POST, with hashed device identifiers
 * attached. upStart checks the bean and then looks for a stored OAID in shared preferences. If
 * none is stored, it fetches one through getOaid and continues inside that callback; otherwise it
 * calls upLoadBehavior directly, which builds and sends the request. The response or error is only
 * logged, and nothing is returned to the caller.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.ThirdDataReturnManager;
import com.alveren.updata.bean.AiQiYiUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.AppUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;

/**
 * 数据回传 爱奇艺
 */
public class AiQiYiUpHttpApi extends BaseUpHttpApi {

    private String TAG = "上传数据 数据回传  爱奇艺 ";

    /**
     * Path appended to the host the caller passes in; the request goes to url + this path.
     */
    private static final String POST_BEHAVIOR_REPORT =  "/qiutx-support/anonymous/aiyiqiSystem/report";

    public void upStart(Context context,String url, AiQiYiUpBean upBean){
        // A null bean or an empty convType stops the report here, because convType is sent as the
        // eventType field.
        if (null == upBean || TextUtils.isEmpty(upBean.convType)){
            Logan.e(TAG," 因为必传字段为空中断请求" + upBean);
            return;
        }
        Logan.d(TAG,"对象信息 ===>>>  " + upBean);
        String oaid = AndroidSpUtils.getString(TAG_OAID, "");
        if (TextUtils.isEmpty(oaid)) {
           // On this path the upload runs later from getOaid's callback, so upStart returns before
           // any request is sent.
           getOaid(context, callback -> upLoadBehavior(context,url, upBean,callback));
        } else {
           upLoadBehavior(context,url, upBean,oaid);
        }

    }

    private void upLoadBehavior(Context context,String url, AiQiYiUpBean upBean,String oaid) {

        String mac = MesUtil.getMacAddress(context);

        String imei = MesUtil.getIMEI(0,context);

        String androidId = MesUtil.getAndroidId(context);
        // Android ID is sent as an uppercase MD5 hex string; if it is empty, the field is still
        // sent, as an empty string.
        String formatAndroidId = "";
        if (!TextUtils.isEmpty(androidId)){
            formatAndroidId = MD5Utils.encode(androidId).toUpperCase();
        }


        // The third argument of add makes imei, mac and oaid optional: each is added only when its
        // raw value is non-empty. Before hashing, the mac loses its colons and is uppercased, so
        // aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF; the imei is lowercased instead.
        loadHeadPara(RxHttp.postJson(url+ POST_BEHAVIOR_REPORT),upBean.headMap)
                .add("androidId", formatAndroidId)
                .add("channel",ThirdDataReturnManager.sChannel)
                .add("eventType", upBean.convType)
                .add("imei", MD5Utils.encode(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()), !TextUtils.isEmpty(imei))
                .add("ip",IpAddressUtil.getIpAddress(context))                // 类型：String 描述：  设备 IP
                .add("mac", MD5Utils.encode(!TextUtils.isEmpty(mac) ? mac.replaceAll(":","").toUpperCase() : ""), !TextUtils.isEmpty(mac)) // 类型：String 描述：  md5编码后的mac
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("pkg",context.getPackageName())                          // 类型：String 描述：  包名
                .add("ua", MesUtil.getUserAgent())                            // 类型：String 描述：  设备 UA
                .add("version", AppUtils.getLocalVersionName(context))       // 类型：String 描述：  版本号
                .asResponse(String.class)
                .subscribe(o -> {
                            Logan.d(TAG, String.format("%s 上报成功:%s", upBean.convType, o));
                        },
                        (OnError) error -> Logan.d(TAG, "errorCode:" + error.getErrorCode() +", errorMsg:" + error.getErrorMsg()));
    }


}
