/*
 * Reports an install's first launch to the AiQiYi upload API as an activation. A later launch
 * whose formatted date differs from the stored activation date sends one retention event. Three
 * stored entries drive the choice: a first-launch flag that defaults to true, the date string
 * saved at activation, and a retention flag that defaults to false. init, the registration hook
 * and the exit hook do nothing here.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.AiQiYiUpBean;
import com.alveren.updata.http.AiQiYiUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 爱奇艺激活上报业务
 */
public class AiQiYiDomains implements ReportDomains {


    private static final String TAG = "上传数据 数据回传 爱奇艺";


    @Override
    public void init(Application app, Map<String, String> data) {

    }



    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String info) {

        final AiQiYiUpHttpApi aiQiYiUpHttpApi = new AiQiYiUpHttpApi();
        // isFirstEntry reads the flag with a default of true, so an install with nothing stored
        // takes the activation branch.
        boolean isFirst = isFirstEntry();
        if (isFirst){
            //修改标志位
            Logan.d(TAG + " 开始上报激活 ");
            AiQiYiUpBean aiQiYiUpBean = createBeanByType(context,APP_ACTIVE,headMap);
            //上传数据   目前先传激活
            aiQiYiUpHttpApi.upStart(context,baseUrl,aiQiYiUpBean);
            // Both entries are written only after upStart returns. If upStart throws, the flag
            // stays true and activation is tried again on the next launch. The activation date
            // saved here is never rewritten later.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            String time = DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, time);
        }else {
            String timeN = DataUtils.dateToString1(new Date());//获取现在时间
            String timeStart =AndroidSpUtils.getString(SP_IS_OPEN_TODAY,"");
            Logan.d(TAG + " 已经上报激活  ");
            // The saved date is never updated on later launches. So any later launch whose
            // formatted date differs from the activation one qualifies, not only the next day's. A
            // relaunch that formats to the same string sends nothing.
            if (!timeStart.equals(timeN)){
                //不是上次开启的时间  需要留存上报
                boolean  retentionReported = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " +retentionReported);
                if(!retentionReported){//不是 接下来启动流程
                    Logan.d(TAG + " 开始 上报留存  ");
                    AiQiYiUpBean aiQiYiUpBean = createBeanByType(context, APP_RETENTION, headMap);
                    aiQiYiUpHttpApi.upStart(context,baseUrl,aiQiYiUpBean);
                    // Once this is set to true, the retention branch is skipped on every later
                    // launch, so retention is reported at most once. Nothing in this class resets
                    // it.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,true);
                }
            }
        }
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String order) {

    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String order) {
    }

    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }

    /**
     * context is unused, and headMap is stored in the bean as the same reference that was passed
     * in.
     */
    protected AiQiYiUpBean createBeanByType(Context context, String type, Map<String, String> headMap) {
        AiQiYiUpBean bean = new AiQiYiUpBean();
        bean.convType = type;//0 激活  3 留存
        bean.headMap = headMap;
        return bean;
    }

    /**
     * These are the values put into convType: APP_ACTIVE for the activation report and
     * APP_RETENTION for the retention report.
     */
    public static final String APP_ACTIVE = "0";
    public static final String APP_RETENTION = "3";

    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";

}
