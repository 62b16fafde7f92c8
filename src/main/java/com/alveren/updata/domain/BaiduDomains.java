/*
 * Sends activation, a single retention event and registration events to the Baidu upload API, and
 * tags each bean with a key read in init. onLaunchApp uses the shared api field and three stored
 * entries to choose activation, retention or nothing: the first-launch flag, the activation date
 * string and the retention flag. onRegisterEvent reports on every call, with no stored guard. init
 * must run before any report, or the beans carry a null key.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.BaiduUpBean;
import com.alveren.updata.http.BaiduUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class BaiduDomains implements ReportDomains {

    private static final String TAG = "上传数据 数据回传 百度";
    private final BaiduUpHttpApi api =
            new BaiduUpHttpApi();

    private String baiduKey;
    @Override
    public void init(Application app, Map<String, String> data) {
          // data must be non-null. If the entry is absent, baiduKey stays null and that null is
          // sent in every bean.
          baiduKey = data.get("data_baidu_akey");
    }

    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String info) {
        // The flag defaults to true, so a fresh install reports activation.
        boolean isFirst = isFirstEntry();//判断 是不是第一次 启动
        if (isFirst){
            //修改标志位
            Logan.d(TAG + " 开始上报激活 ");
            BaiduUpBean bean = createBaiduBean(context, APP_ACTIVE, headMap);
            //上传数据   目前先传激活
            api.upBaiduApiStart(context, baseUrl, bean);
            // This is written after the upload call. If upBaiduApiStart throws, the flag stays
            // true and activation is retried at the next launch.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            String time = DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, time);
        }else {
            String timeN = DataUtils.dateToString1(new Date());//获取现在时间
            String timeStart =AndroidSpUtils.getString(SP_IS_OPEN_TODAY,"");

            Logan.d(TAG + " 已经上报激活  ");

            // The date stored at activation is never refreshed. So retention fires on the first
            // later launch whose formatted date string differs from it, however many days have
            // passed.
            if (!timeStart.equals(timeN)){
                //不是上次开启的时间  需要留存上报
                boolean  retentionReported = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " +retentionReported);
                if(!retentionReported){//不是 接下来启动流程
                    Logan.d(TAG + " 开始 上报留存  ");
                    BaiduUpBean bean = createBaiduBean(context, APP_RETENTION, headMap);
                    api.upBaiduApiStart(context, baseUrl, bean);
                    // After this is set to true, later launches log and return without uploading,
                    // which keeps retention to one report.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,true);
                }
            }
        }
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap,String info) {
        // This builds its own BaiduUpHttpApi rather than using the api field. Each call uploads a
        // registration, so repeated calls report repeatedly.
        BaiduUpHttpApi api = new BaiduUpHttpApi();
        Logan.d(TAG + " 开始上报注册 ");
        BaiduUpBean bean = createBaiduBean(context, APP_REGISTER, headMap);
        api.upBaiduApiStart(context, baseUrl, bean);
    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String order) {
    }



    /**
     * 是否第一次启动
     */
    protected boolean isFirstEntry() {

        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }

    /**
     * 创建上报参数
     */
    protected BaiduUpBean createBaiduBean(Context context, String convType
            , Map<String, String> headMap){
        BaiduUpBean bean = new BaiduUpBean();
        bean.convType = convType;//事件类型（必须）
        bean.headMap = headMap;//设备信息（必须）
        // The key is read from the field at build time, so it is whatever value the latest init
        // call stored.
        bean.baiduKey = baiduKey;//百度key（必须）
        return bean;
    }

    /**
     * These are the event type strings placed in convType for activation, next-day retention and
     * registration.
     */
    private static final String APP_ACTIVE = "activate";
    private static final String APP_RETENTION = "retain_1day";
    private static final String APP_REGISTER ="register";

    private static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    private static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    private static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    }
