/*
 * Reports activation, one retention event and registrations to the Kuaishou API uploader, using
 * ComDataUpBean with actType and headMap. onLaunchApp picks activation, retention or nothing from
 * three stored entries: the first-launch flag, the activation date string and the retention flag.
 * onRegisterEvent sends a registration on every call. init and onExitApp do nothing.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.ComDataUpBean;
import com.alveren.updata.http.KuaiShouApiHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 *快手api 业务
 *
 */
public class KuaiShouApiDomains  implements ReportDomains{

    private static String TAG = "上传数据 数据回传  快手 Api ";

    @Override
    public void init(Application app, Map<String, String> data) {

    }

    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String info) {

        KuaiShouApiHttpApi api = new KuaiShouApiHttpApi();

        // The flag defaults to true, so a fresh install goes to activation.
        boolean isFirst = isFirstEntry();//判断 是不是第一次 启动
        if (isFirst){
            //修改标志位
            Logan.d(TAG, " 第一次激活 ");
            // Unlike the retention path, both entries are written before the upload. If
            // upKuaiShouApiStart throws, the flag is already false and activation is not retried.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            String time = DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, time);
            //上传数据   目前先传激活
            api.upKuaiShouApiStart(context,baseUrl,createKuaishouBean(context,APP_ACTIVE,headMap));
        }else {
            String timeN = DataUtils.dateToString1(new Date());//获取现在时间
            String timeStart =AndroidSpUtils.getString(SP_IS_OPEN_TODAY,"");
            Logan.d(TAG + " 已经上报激活  ");
            // The activation date is stored once and never refreshed. Any later launch with a
            // different formatted date string qualifies.
            if (!timeStart.equals(timeN)){
                //不是上次开启的时间  需要留存上报
                boolean  retentionReported = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " +retentionReported);
                if(!retentionReported){//不是 接下来启动流程
                    Logan.d(TAG, " 次留上报  ");
                    api.upKuaiShouApiStart(context,baseUrl,createKuaishouBean(context,APP_RETENTION,headMap));

                    // This is set after the upload, so an exception from the call leaves retention
                    // to be attempted again on the next qualifying launch.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,true);
                }
            }
        }
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String order) {
        Logan.d(TAG + " 开始上报注册 ");
        // There is no stored flag here, so repeated calls upload repeated registrations.
        KuaiShouApiHttpApi api = new KuaiShouApiHttpApi();
        api.upKuaiShouApiStart(context, baseUrl, createKuaishouBean(context, APP_REGISTER, headMap));

    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String order) {
    }

    /**
     * The method is static and ignores context. headMap is stored by reference.
     */
    protected static ComDataUpBean createKuaishouBean(Context context, String type, Map<String, String> headMap){

        ComDataUpBean bean = new ComDataUpBean();
        bean.actType = type;
        bean.headMap = headMap;
        return bean;
    }

    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }

    /**
     * These are the actType values for activation, retention and registration.
     */
    public static final String APP_ACTIVE = "1";
    public static final String APP_RETENTION = "7";
    public static final String APP_REGISTER = "2";

    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";

    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";

    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
}
