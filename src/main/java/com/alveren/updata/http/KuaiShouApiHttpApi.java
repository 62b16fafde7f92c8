/*
 * Reports a conversion event to the backend as a GET request with hashed IMEI values, IP, device
 * model and user agent. upKuaiShouApiStart takes the OAID from shared preferences, or from
 * getOaid's callback when none is stored. upKuaiShouApiBehavior then builds and sends the request,
 * logging the response or error together with actType.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alveren.updata.bean.ComDataUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;

/**
 * 数据回传快手
 */
public class KuaiShouApiHttpApi extends BaseUpHttpApi {

    private String TAG = "上传数据 数据回传  kuaishou Api ";

    private static final String POST_KUAISHOU_BEHAVIOR_REPORT =  "/qiutx-support/anonymous/kuaishouSystem/report";

    public void upKuaiShouApiStart(Context context, String url, ComDataUpBean upBean){
        // Only a null bean aborts; actType is not checked and may be sent empty.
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
                    // The fetched OAID is used only for this request and is not stored here.
                    upKuaiShouApiBehavior(context,url,upBean,result);
                }
            });
        } else {
            upKuaiShouApiBehavior(context, url, upBean,oaid);
        }

    }

    private void upKuaiShouApiBehavior(Context context,String url, ComDataUpBean upBean,String oaid) {

        String imei = MesUtil.getIMEI(0,context);

        Logan.d(TAG, "oaid : " + oaid);
        Logan.d(TAG, "imei : " + imei);

        loadHeadPara(RxHttp.get(url+ POST_KUAISHOU_BEHAVIOR_REPORT),upBean.headMap)
                .add("actType", upBean.actType)
                .add("imeiMd5",MD5Utils.sha1(imei), !TextUtils.isEmpty(imei))
                .add("imei",TextUtils.isEmpty(imei) ? "" : MD5Utils.encode(imei))
                .add("ip",IpAddressUtil.getIpAddress(context))
                .add("model", Build.MODEL)
                .add("oaid", oaid)
                .add("os","0")
                .add("ts", System.currentTimeMillis())
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)
                .subscribe(o -> {
                            Logan.d(TAG, upBean.actType + String.valueOf(o));
                        },
                        (OnError) error ->   Logan.e(TAG, upBean.actType + error.getErrorMsg()+"  " + error.getErrorCode()) );
    }

}
