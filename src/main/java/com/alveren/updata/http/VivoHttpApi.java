/*
 * Reports a batch of vivo conversion items to the backend's vivo report endpoint, with the whole
 * bean serialised as the JSON body. upVivoStart rejects a null bean or one missing srcId,
 * advertiserId or clientId, then resolves the OAID from the TAG_OAID cache or from getOaid.
 * upVivoLoadBehavior writes the hashed OAID into each data item before serialising the bean with
 * DataJsonUtil. The bean is changed in place, so the caller's object keeps the hashed user IDs
 * afterwards.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.VivoUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataJsonUtil;
import com.alveren.updata.util.MD5Utils;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class VivoHttpApi extends BaseUpHttpApi {
    private static final String URL_UPLOAD = "/qiutx-support/anonymous/VivoSystem/report";
    private String TAG = "上传数据 数据回传  vivo ";


    public void upVivoStart(final Context context, String host, VivoUpBean bean) {
        if (bean==null){
            Logan.e(TAG," 因为必传字段为空中断请求");
            return;
        }
        if (TextUtils.isEmpty(bean.getSrcId()) || TextUtils.isEmpty(bean.getAdvertiserId()) || TextUtils.isEmpty(bean.getClientId()) ){
            Logan.e(TAG," 因为必传字段为空中断请求" + bean );
            return;
        }
        Logan.d(TAG, "对象信息 ===>>>  "+bean);
        String oaidStr = AndroidSpUtils.getString(TAG_OAID, "");
        if (TextUtils.isEmpty(oaidStr)) {
            getOaid(context, new UpDataCall() {
                @Override
                public void success(String oaid) {
                    Logan.d(TAG, "UserId: " + oaid);
                    upVivoLoadBehavior(context, host, bean, oaid);
                }
            });
        } else {
            upVivoLoadBehavior(context, host, bean, oaidStr);
        }
    }
    private void upVivoLoadBehavior(Context context, String host, VivoUpBean bean, String oaid) {
        // every item gets the MD5 of the raw oaid
        String rawOaid = oaid;
        for (VivoUpBean.DataItem dataItem : bean.getDataList()){
            oaid = MD5Utils.encode(rawOaid);
            dataItem.setUserId(oaid);
        }
        // If getDataList is empty, oaid is never reassigned, so this logs the raw value rather
        // than the hash.
        Logan.d(TAG, "UserId: " + oaid);

        // setJsonParams sends the serialised bean as the body, which is why the user IDs must be
        // set on the items first.
        loadHeadPara(RxHttp.postJson(host + URL_UPLOAD), bean.getHeadMap())
                .setJsonParams(DataJsonUtil.toJsonStr(bean))
                .asResponse(String.class)
                .subscribe((s) -> {
                    Logan.d(TAG , bean + "\n" + s);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Logan.d(TAG, "erroCode:" + error.getErrorCode() + ", errorMsg:" + error.getErrorMsg());
                    }
                });


    }
}
