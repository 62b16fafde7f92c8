/*
 * Sends YouDao attribution events through YouDaoHttpApi: an activation on the first launch, a
 * single retention event on a later launch that falls on a different day, and a registration each
 * time onRegisterEvent is called. State across launches lives in three keys read and written
 * through AndroidSpUtils: a first-launch flag, the activation date string and a retention-sent
 * flag. Each event is a YouDaoUpBean that createYouDaoBean fills with the event name and the
 * caller's header map.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.YouDaoUpBean;
import com.alveren.updata.http.YouDaoHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 有道 上传数据
 */
public class YouDaoDomains implements ReportDomains {

    private final YouDaoHttpApi api = new YouDaoHttpApi();
    /**
     * The same three key strings are also used by YouKuDomains.
     */
    private static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";//是否是第一次启动
    private static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";//是否是第一次启动 留存 改变时间上传
    private static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";//今天是否处理的
    private static final String APP_ACTIVE = "android_activate";
    private static final String APP_REGISTER = "android_register";
    private static final String APP_RETENTION ="android_day1retention";
    private static String TAG = "上传数据 数据回传  youdao 有道  ";

    /**
     * Left empty because the only state this class needs is the stored keys that onLaunchApp
     * reads.
     */
    @Override
    public void init(Application application, Map<String, String> config) {

    }

    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String reFlow) {
        // isFirstEntry stays true until the flag is written false just below, so activation is
        // sent once. No result of the upload is checked before the flag is written.
        if (isFirstEntry()) {//激活
            Logan.d(TAG + " 开始上报激活 ");
            YouDaoUpBean youDaoUpBean = createYouDaoBean(APP_ACTIVE, headMap, context);
            api.upYouDaoStart(context, baseUrl, youDaoUpBean);
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            // Records the activation day so that later launches can tell whether they still fall
            // on that day.
            String date = DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, date);//今天的日期

        } else {//留存
            Logan.d(TAG + " 已经上报激活  ");
            String date = DataUtils.dateToString1(new Date());
            String sdDate = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");//激活那天的日期
            //不是今天
            if (!sdDate.equals(date)) {
                boolean fromSp = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + fromSp);
                if (!fromSp) {
                    Logan.d(TAG + " 开始 上报留存  ");
                    YouDaoUpBean youDaoUpBean = createYouDaoBean(APP_RETENTION, headMap, context);
                    api.upYouDaoStart(context, baseUrl, youDaoUpBean);
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String reFlow) {
        // Registration has no stored flag, so each call sends another register event.
        YouDaoHttpApi api = new YouDaoHttpApi();
        Logan.d(TAG + " 开始上报注册 ");
        api.upYouDaoStart(context, baseUrl, createYouDaoBean(APP_REGISTER, headMap, context));
    }


    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String reFlow) {

    }


    public static YouDaoUpBean createYouDaoBean(String act, Map<String, String> headMap, Context context) {
        YouDaoUpBean youDaoUpBean = new YouDaoUpBean();
        youDaoUpBean.headMap = headMap;
        youDaoUpBean.actType = act;
        return youDaoUpBean;
    }

    /**
     * A missing key defaults to true, so a fresh install counts as the first launch.
     */
    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }
}
