/*
 * Reports a Weibo conversion event to the backend's weibo report endpoint as a GET with query
 * parameters. upWeiboStart requires convType and company, then gets the OAID from the TAG_OAID
 * cache or from getOaid. upWeiboLoadBehavior reads the IMEI, Android ID, IP, model, OS release and
 * user agent, hashes the identifiers and sends them with the bean's header map. Success and
 * failure are only logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alveren.updata.bean.WeiboUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class WeiboUpHttpApi extends BaseUpHttpApi{
    private static final String POST_WEIBO_BEHAVIOR_REPORT = "/qiutx-support/anonymous/weiboSystem/report";
    private String TAG = "上传数据 数据回传  weibo xinlang 新浪 微博 ";


    public void upWeiboStart(final Context context, String domain, WeiboUpBean bean){
        // Both fields are required because they are always sent, as actType and company.
        if (bean==null || TextUtils.isEmpty(bean.convType) || TextUtils.isEmpty(bean.company)){
            Logan.e(TAG," 因为必传字段为空中断请求"+bean);
            return;
        }
        Logan.d(TAG, "对象信息 ===>>>  "+bean);


        String oaidStr = AndroidSpUtils.getString(TAG_OAID, "");
        if (TextUtils.isEmpty(oaidStr)) {
            getOaid(context, new UpDataCall() {
                @Override
                public void success(String oaid) {
                    upWeiboLoadBehavior(context, domain, bean, oaid);
                }
            });
        } else {
            upWeiboLoadBehavior(context, domain, bean, oaidStr);
        }
    }
    private void upWeiboLoadBehavior(Context context, String domain, WeiboUpBean bean, String oaid) {
        String imei = MesUtil.getIMEI(0,context);
        MesUtil.getMacAddress(context);
        String androidIdStr = MesUtil.getAndroidId(context);

        // This is a GET, so every field below travels as a query parameter alongside the bean's
        // headers.
        loadHeadPara(RxHttp.get(domain + POST_WEIBO_BEHAVIOR_REPORT), bean.headMap)
                .add("actType",bean.convType )//事件代码
                .add("androidIdMd5", TextUtils.isEmpty(androidIdStr)?"":MD5Utils.encode(androidIdStr).toUpperCase(),!TextUtils.isEmpty(androidIdStr))
                .add("company", bean.company)
                .add("imeiMd5", (TextUtils.isEmpty(imei)?"":MD5Utils.encode(imei.toLowerCase()).toUpperCase()), !TextUtils.isEmpty(imei))
                .add("ip", IpAddressUtil.getIpAddress(context) )
                .add("model", Build.MODEL)
                .add("oaid",oaid)
                .add("oaidMd5", (!TextUtils.isEmpty(oaid)? MD5Utils.encode(oaid).toUpperCase():"" ) ,!TextUtils.isEmpty(oaid))
                .add("os", "android" + Build.VERSION.RELEASE)
                .add("ts", System.currentTimeMillis() )
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)
                .subscribe((s) -> {
                    // The response body is logged after the event code and is not parsed.
                    Logan.d(TAG , bean.convType + s);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Logan.d(TAG,"erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
                    }
                });

    }
}
