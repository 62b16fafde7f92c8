/*
 * Reports a conversion event to the backend's huichuan report endpoint as a GET with query
 * parameters. upUcShenMaStart takes the OAID cached under TAG_OAID, or waits for getOaid when the
 * cache is empty, and passes it on as userId. upUcShenMaLoadBehavior then reads IMEI, MAC address,
 * IP and user agent, hashes the identifiers and sends them with the bean's header map and actType.
 * Results are only logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.UcHuichuanUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class UcShenMaHttpApi extends BaseUpHttpApi{
    private static final String POST_HUICHUAN_BEHAVIOR_REPORT = "/qiutx-support/anonymous/huichuan/report";
    private static String TAG = "上传数据 数据回传  uc 汇川 神马   ";


    public void upUcShenMaStart(Context context, String domain, UcHuichuanUpBean bean) {
        Logan.d(TAG, "对象信息 ===>>>  "+bean);
        String oaidStr = AndroidSpUtils.getString(TAG_OAID, "");
        if (TextUtils.isEmpty(oaidStr)) {
            getOaid(context, new UpDataCall() {
                @Override
                public void success(String oaid) {
                    Logan.d(TAG, "UserId: " + oaid);
                    upUcShenMaLoadBehavior(context, domain, oaid, bean);
                }
            });
        } else {
            upUcShenMaLoadBehavior(context, domain, oaidStr, bean);
        }
    }
    /**
     * The OAID arrives as userId and is sent as the oaid parameter only when it is non-empty.
     */
    private void upUcShenMaLoadBehavior(Context context, String domain, String userId, UcHuichuanUpBean bean) {
        String imei = MesUtil.getIMEI(0,context);
        String mac = MesUtil.getMacAddress(context);
        Logan.d(TAG, "oaid : " + userId );
        Logan.d(TAG, "uniqueId : " + imei );
        // imeimd5 hashes the upper-cased IMEI and falls back to hashing an empty string. Both
        // fields that use it are added only when the IMEI is non-empty, so that fallback hash is
        // never sent.
        String imeimd5 = MD5Utils.encode(TextUtils.isEmpty(imei)?"":imei.toUpperCase() );

        // The two IMEI hashes use different cases: imei is the MD5 of the lower-cased value, while
        // imeiMd5 and uid both pass the upper-case hash through MesUtil.get32langhtString. The MAC
        // hash uses the upper-cased address and is skipped when the MAC is empty.
        loadHeadPara(RxHttp.get(domain + POST_HUICHUAN_BEHAVIOR_REPORT), bean.headMap)
                .add("imei", MD5Utils.encode(TextUtils.isEmpty(imei)?"":imei.toLowerCase()), !TextUtils.isEmpty(imei) )
                .add("imeiMd5", MesUtil.get32langhtString(imeimd5), !TextUtils.isEmpty(imei) )
                .add("uid",MesUtil.get32langhtString(imeimd5)   ,!TextUtils.isEmpty(imei) )
                .add("oaid",userId, !TextUtils.isEmpty(userId) )
                .add("actType",bean.actType )//事件代码
                .add("ip",IpAddressUtil.getIpAddress(context) )
                .add("macAddress", MD5Utils.encode(!TextUtils.isEmpty(mac)?mac.toUpperCase():""),!TextUtils.isEmpty(mac))
                .add("os","1")
                .add("ts", System.currentTimeMillis())
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)
                .subscribe((s) -> {
                    // Both callbacks log the actType so that each result can be matched to its
                    // event.
                    Logan.d(TAG, "请求成功   " + bean.actType+ s);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Logan.d(TAG, "请求失败   " +bean.actType+ error.getErrorMsg() +"  " + error.getErrorCode() );
                    }
                });

    }
}
