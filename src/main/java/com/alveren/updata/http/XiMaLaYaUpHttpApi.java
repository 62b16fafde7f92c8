/*
 * Reports a conversion event to the backend's himalaya report endpoint as a JSON POST. upStart
 * requires convType, then uses the OAID cached under TAG_OAID or waits for getOaid. upLoadBehavior
 * builds the body from hashed device identifiers, the IP, the package name, the local version name
 * and the static channel, adding the bean's header map. The result is only logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.ThirdDataReturnManager;
import com.alveren.updata.bean.XiMaLaYaUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.AppUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class XiMaLaYaUpHttpApi extends BaseUpHttpApi{
    private String TAG = "上传数据 数据回传  喜马拉雅 ";
    private static final String POST_BEHAVIOR_REPORT = "/qiutx-support/anonymous/himalayaSystem/report";

    public void upStart(final Context context, String domain, XiMaLaYaUpBean bean){
        if (bean==null || TextUtils.isEmpty(bean.convType) ){
            Logan.e(TAG," 因为必传字段为空中断请求" +bean);
            return;
        }
        Logan.d(TAG, "对象信息 ===>>>  " + bean);
        String oaidStr = AndroidSpUtils.getString(TAG_OAID, "");
        if (TextUtils.isEmpty(oaidStr)) {
            // The lambda is the UpDataCall success callback, so the upload goes ahead only once it
            // supplies an OAID.
            getOaid(context, oaid -> upLoadBehavior(context, domain, bean, oaid));
        } else {
            upLoadBehavior(context, domain, bean, oaidStr);
        }
    }
    private void upLoadBehavior(final Context context, String domain, XiMaLaYaUpBean bean, String oaid) {
        String imei = MesUtil.getIMEI(0,context);
        String androidIdStr = MesUtil.getAndroidId(context);
        loadHeadPara(RxHttp.postJson(domain + POST_BEHAVIOR_REPORT), bean.headMap)
                .add("actType",bean.convType )//事件代码
                .add("androidId",TextUtils.isEmpty(androidIdStr)?"":MD5Utils.encode(androidIdStr).toUpperCase() )// androidId 的大写 MD5
                .add("imeiMd5", MD5Utils.encode(imei), !TextUtils.isEmpty(imei) )
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("ip", IpAddressUtil.getIpAddress(context) )
                .add("oaidMd5", MD5Utils.encode(oaid), !TextUtils.isEmpty(oaid) )
                .add("timestamp", System.currentTimeMillis() )
                .add("channel", ThirdDataReturnManager.sChannel )//（第三方渠道号）
                .add("pkg", context.getPackageName())
                .add("version", AppUtils.getLocalVersionName(context))
                .asResponse(String.class)
                .subscribe((s) -> {
                    // Both outcomes are only logged, with the event code in the success line.
                    Logan.d(TAG , bean.convType + s);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Logan.d(TAG,"errorCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
                    }
                });
    }

}
