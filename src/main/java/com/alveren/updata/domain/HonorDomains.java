/*
 * Sends activation, a single retention event and registrations to the Honor upload API. Each bean
 * carries a certificate name that init reads from the config map. onLaunchApp uses a stored
 * first-launch flag, the stored activation date string and a stored retention flag to choose what
 * to send. onRegisterEvent reports on every call. init must run first, both to set the certificate
 * name and to load the native library.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.HonorDataUpBean;
import com.alveren.updata.http.HonorUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 荣耀业务
 */
public class HonorDomains implements ReportDomains {

    private static final String TAG = "上传数据 数据回传 荣耀 honor ";


    private String certificateName;

    @Override
    public void init(Application app, Map<String, String> data) {
        // data must be non-null. If the entry is missing, certificateName is null and that null
        // goes into every bean.
        certificateName = data.get("data_rongyao_honor_certificate");
        // The System.loadLibrary call that follows throws UnsatisfiedLinkError when the library
        // cannot be found, so init fails at that point.
        Logan.d(TAG + " 初始化：" + certificateName);

        //初始化加载OAID so库
        System.loadLibrary("msaoaidsec");

    }

    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String info) {
        // Each launch creates a new HonorUpHttpApi instance. No api object is kept between calls.
        HonorUpHttpApi api = new HonorUpHttpApi();
        boolean isFirst = isFirstEntry();//判断 是不是第一次 启动
        if (isFirst){
            //修改标志位
            Logan.d(TAG + " 开始上报激活 ");
            HonorDataUpBean honorDataUpBean = createHonorBean(context, APP_ACTIVE, headMap);
            //上传数据   目前先传激活
            api.upHonorStart(context, baseUrl,honorDataUpBean);
            // This is written after the upload call. If upHonorStart throws, the flag remains true
            // and activation is reported again at the next launch.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            String time = DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, time);
        }else {
            String timeN = DataUtils.dateToString1(new Date());//获取现在时间
            String timeStart =AndroidSpUtils.getString(SP_IS_OPEN_TODAY,"");
            Logan.d(TAG + " 已经上报激活  ");
            // The activation date is never updated. So the first later launch whose formatted date
            // string differs from it enters this branch, whatever the gap.
            if (!timeStart.equals(timeN)){
                //不是上次开启的时间  需要留存上报
                boolean  retentionReported = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " +retentionReported);
                if(!retentionReported){//不是 接下来启动流程
                    Logan.d(TAG + " 开始 上报留存  ");
                    HonorDataUpBean honorDataUpBean = createHonorBean(context, APP_RETENTION, headMap);
                    api.upHonorStart(context, baseUrl,honorDataUpBean);
                    // The retention flag becomes true only after the upload, so at most one
                    // retention report is made.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,true);
                }
            }
        }
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String info) {
        // Nothing guards this path, so each call reports one registration.
        HonorUpHttpApi api = new HonorUpHttpApi();
        Logan.d(TAG + " 开始上报注册 ");
        api.upHonorStart(context, baseUrl,createHonorBean(context, APP_REGISTER, headMap));
    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String order) {
    }


    protected boolean isFirstEntry() {

        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }

    /**
     * 创建一个 bean 参数
     */
    protected HonorDataUpBean createHonorBean(Context context, String actType
            , Map<String, String> headMap){
        HonorDataUpBean bean = new HonorDataUpBean();
        // The value is taken from the field at build time, so it is null if init has not run.
        bean.certificateName = certificateName;
        bean.actType = actType;//事件类型（必须）
        bean.headMap = headMap;//设备信息（必须）
        return bean;
    }


    /**
     * These are the actType codes for activation, retention and registration.
     */
    private static final String APP_ACTIVE = "10001";
    private static final String APP_RETENTION = "10003";
    private static final String APP_REGISTER = "10002";

    private static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    private static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";//次留


    private static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
}
