/*
 * Reports activation, one retention event and registrations to the 360 DianJing upload API.
 * onLaunchApp checks a stored first-launch flag, the stored activation date string and a stored
 * retention flag, in that order, to decide what to send. onRegisterEvent sends a registration on
 * every call. init and onExitApp do nothing, so the beans carry only the event type and the device
 * header map.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.DianJing360UpBean;
import com.alveren.updata.http.DianJing360rUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 360点睛业务
 */
public class DianJing360Domains implements ReportDomains {

    private static final String TAG = "上传数据 数据回传 360点睛";

    private final DianJing360rUpHttpApi api =
            new DianJing360rUpHttpApi();


    /**
     * 业务初始化
     *
     * @param app
     */
    @Override
    public void init(Application app, Map<String, String> data) {
    }

    /**
     * 启动主页方法
     */
    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String info) {
        // The stored flag defaults to true, so a fresh install reports activation here.
        boolean isFirst = isFirstEntry();//判断 是不是第一次 启动
        if (isFirst){
            //修改标志位
            Logan.d(TAG + " 开始上报激活 ");
            DianJing360UpBean dianJing360UpBean = createDianJingBean(context, APP_ACTIVE, headMap);
            //上传数据   目前先传激活
            api.upDianJingApiStart(context, baseUrl, dianJing360UpBean);
            // The flag and date are written after the upload call. If the call throws, the flag
            // stays true and activation is retried on the next launch.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            String time = DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, time);
        }else {
            String timeN = DataUtils.dateToString1(new Date());//获取现在时间
            String timeStart =AndroidSpUtils.getString(SP_IS_OPEN_TODAY,"");

            Logan.d(TAG + " 已经上报激活  ");

            // The activation date is written only once. Any later launch whose formatted date
            // differs from it enters this branch, and identical strings skip reporting.
            if (!timeStart.equals(timeN)){
                //不是上次开启的时间  需要留存上报
                boolean  retentionReported = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " +retentionReported);
                if(!retentionReported){//不是 接下来启动流程
                    Logan.d(TAG + " 开始 上报留存  ");
                    DianJing360UpBean dianJing360UpBean = createDianJingBean(context, APP_RETENTION, headMap);
                    //上传数据
                    api.upDianJingApiStart(context, baseUrl, dianJing360UpBean);
                    // This is set to true only after the retention upload, which limits retention
                    // to a single report per stored state.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,true);
                }
            }
        }
    }
    /**
     * 注册方法
     */
    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String info) {
        // The upload uses this local instance, not the field. There is no stored guard, so every
        // call sends a registration.
        DianJing360rUpHttpApi api = new DianJing360rUpHttpApi();
        Logan.d(TAG + " 开始上报注册 ");
        api.upDianJingApiStart(context, baseUrl, createDianJingBean(context, APP_REGISTER, headMap));
    }

    /**
     * 退出方法
     */
    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String info) {

    }


    /**
     * 是否第一次启动
     */
    protected boolean isFirstEntry() {

        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }


    /**
     * 创建一个对象
     */
    protected static DianJing360UpBean createDianJingBean(Context context, String convType
            , Map<String, String> headMap) {
        DianJing360UpBean bean = new DianJing360UpBean();
        bean.convType = convType;//事件类型（必须）
        bean.headMap = headMap;//设备信息（必须）
        return bean;
    }


    /**
     * These are the event type codes placed in convType for activation, retention and
     * registration.
     */
    public static final String APP_ACTIVE = "9";
    public static final String APP_RETENTION = "15";
    public static final String APP_REGISTER = "1";

    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";

}
