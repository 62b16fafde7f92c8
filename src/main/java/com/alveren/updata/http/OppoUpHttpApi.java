/*
 * Reports an OPPO conversion event to the backend's OPPO report endpoint as a JSON POST.
 * upOppoStart checks the bean, then either uses the OAID cached in AndroidSpUtils under TAG_OAID
 * or asks getOaid for one. Both branches end in upOppoLoadBehavior, which gathers device
 * identifiers and sends them with the bean's header map. The outcome is only logged and nothing is
 * returned to the caller.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.OppoUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class OppoUpHttpApi extends BaseUpHttpApi {
    private static final String POST_BEHAVIOR_REPORT = "/qiutx-support/anonymous/oppoSystem/report";
    private String TAG = "上传数据 数据回传  oppo ";

    public void upOppoStart(Context context, String domain, OppoUpBean bean){
        // A null bean or an empty convType stops the request here, because convType is sent as the
        // dataType event code.
        if (bean==null || TextUtils.isEmpty(bean.convType)){
            Logan.e(TAG," 因为必传字段为空中断请求" + bean);
            return;
        }
        Logan.d(TAG, "对象信息 ===>>>  "+bean);
        String oaidStr = AndroidSpUtils.getString(TAG_OAID, "");
        // With no cached OAID, nothing is sent from this path until getOaid calls the success
        // callback.
        if (TextUtils.isEmpty(oaidStr)) {
            getOaid(context, new UpDataCall() {
                @Override
                public void success(String oaid) {
                    upOppoLoadBehavior(context, domain, bean, oaid);
                }
            });
        } else {
            upOppoLoadBehavior(context, domain, bean, oaidStr);
        }
    }
    private void upOppoLoadBehavior(Context context, String domain, OppoUpBean bean, String oaid) {
        String imei = MesUtil.getIMEI(0,context);
        // In RxHttp, an add with a third boolean argument only includes the field when that flag
        // is true. An empty IMEI therefore drops all three IMEI fields, and an empty OAID drops
        // both ouId and oaId, so no blank values are sent.
        loadHeadPara(RxHttp.postJson(domain + POST_BEHAVIOR_REPORT), bean.headMap)
                .add("appType", 1)
                .add("ascribeType", 1)
                .add("channel",1)
                .add("timestamp", System.currentTimeMillis() )
                .add("imei", MesUtil.base64Encode(imei,"OPPO_ENCRYPT_KEY_PLACEHOLDER"), !TextUtils.isEmpty(imei) )
                .add("imei0",imei, !TextUtils.isEmpty(imei) )
                .add("imeiMd5", MD5Utils.encode(imei), !TextUtils.isEmpty(imei) )
                .add("ouId",MesUtil.base64Encode(oaid,"OPPO_ENCRYPT_KEY_PLACEHOLDER"), !TextUtils.isEmpty(oaid) )
              .add("oaId", oaid, !TextUtils.isEmpty(oaid) )
                .add("dataType",bean.convType )//事件代码
                .add("pkg",context.getPackageName())//广告主包名
                .add("clientIp",IpAddressUtil.getIpAddress(context))//客户端 ip
                .add("type",0)
                .asResponse(String.class)
                .subscribe((s) -> {
                    // Success and failure are only logged with the event code, and there is no
                    // retry.
                    Logan.d(TAG, bean.convType+ s);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Logan.d(TAG,"erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
                    }
                });

    }
}
