/*
 * Reports a conversion event to the backend as a GET request. The OAID comes from shared
 * preferences or, when none is stored, from HonorHelper.getDeviceIds. In the second case the
 * result is stored before upHonorLoadBehavior sends the request. Only the event type, OAID,
 * timestamp, package name and app version are sent.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.HonorDataUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.honorhelper.HonorHelper;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.AppUtils;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;

/**
 * 数据回传 荣耀
 */
public class HonorUpHttpApi extends BaseUpHttpApi {

    private String TAG = "上传数据 数据回传 荣耀 honor ";

    private static final String POST_BEHAVIOR_REPORT =  "/qiutx-support/anonymous/rongyao/report";


    public void upHonorStart(Context context, String url, HonorDataUpBean upBean){

        // actType is required, since it is the event sent; a null bean or empty actType ends the
        // call.
        if (null == upBean || TextUtils.isEmpty(upBean.actType)){
            Logan.e(TAG," 因为必传字段为空中断请求");
            return;
        }
        Logan.d(TAG,"对象信息 ===>>>  " + upBean);
        String oaid = AndroidSpUtils.getString(TAG_OAID, "");
        if (TextUtils.isEmpty(oaid)){
            // HonorHelper is built with the bean's certificateName and returns the ID through
            // success.
            new HonorHelper(upBean.certificateName, new UpDataCall() {
                @Override
                public void success(String result) {
                    // Saving the result under TAG_OAID lets later calls take the cached branch and
                    // skip this lookup.
                    AndroidSpUtils.put(TAG_OAID,result);
                    upHonorLoadBehavior(context,url, upBean, result);
                }
            }).getDeviceIds(context);
        }else{
            upHonorLoadBehavior(context,url, upBean, oaid);
        }

    }

    private void upHonorLoadBehavior(Context context,String url, HonorDataUpBean upBean, String oaid) {

        Logan.d(TAG,upBean.actType +"     "+  oaid);

        // oaid is added only when non-empty; ts is the send time in epoch milliseconds.
        loadHeadPara(RxHttp.get(url  + POST_BEHAVIOR_REPORT),upBean.headMap)
                .add("actType", upBean.actType)
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("ts",  System.currentTimeMillis())   // 描述：  时间戳，毫秒
                .add("pkg",context.getPackageName())                          // 类型：String 描述：  包名
                .add("version", AppUtils.getLocalVersionName(context))       // 类型：String 描述：  版本号
                .asResponse(String.class)
                .subscribe(o -> {
                            Logan.d(TAG, upBean.actType + String.valueOf(o));
                        },
                        (OnError) error ->   Logan.d(TAG, "erroCode:" + error.getErrorCode() +", errorMsg:" + error.getErrorMsg()) );

    }


}
