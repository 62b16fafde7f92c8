/*
 * Reports a conversion event to the backend as a GET request carrying the event type and hashed
 * identifiers. upDianJingApiStart resolves the OAID from shared preferences, or through getOaid's
 * callback when nothing is stored. It then hands off to upDianJingApiBehavior, which sends the
 * request and logs the outcome.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.DianJing360UpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;

/**
 * 数据回传 360点睛
 */
public class DianJing360rUpHttpApi extends BaseUpHttpApi {

    private String TAG = "上传数据 数据回传360点睛";

    private static final String POST_BEHAVIOR_REPORT =  "/qiutx-support/anonymous/cn360/report";

    public void upDianJingApiStart(Context context, String url, DianJing360UpBean upBean){
        // Only a null bean aborts; an empty convType is passed through as eventType.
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
                    // The fetched OAID is passed straight on and is not saved here.
                    upDianJingApiBehavior(context, url, upBean, result);
                }
            });
        } else {
            upDianJingApiBehavior(context, url, upBean, oaid);
        }

    }

    private void upDianJingApiBehavior(Context context,String host, DianJing360UpBean upBean,String oaid) {

        String imei = MesUtil.getIMEI(0,context);
        String url = host + POST_BEHAVIOR_REPORT;

        Logan.d(TAG, "oaid : " + oaid);
        Logan.d(TAG, "imei : " + imei);

        // The request carries only three parameters. imei and oaid are added with no non-empty
        // check, so both are always hashed and sent, even when the raw value is empty.
        loadHeadPara(RxHttp.get(url),upBean.headMap)
                .add("eventType",upBean.convType)                          // 类型：String 描述：  事件类型
                .add("imei",MD5Utils.encode(imei))                        // 类型：String 描述：  md5编码后的imei
                .add("oaid",MD5Utils.encode(oaid))                        // 类型：String 描述：  md5编码后的oaid
                .asResponse(String.class)
                .subscribe(s -> {
                            Logan.d(TAG,  upBean.convType + String.valueOf(s));
                        },
                        (OnError) error ->   Logan.e(TAG, upBean.convType + error.getErrorMsg()+"  " + error.getErrorCode()) );
    }


}
