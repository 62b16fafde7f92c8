/*
 * Sends Youku attribution events through YouKuUpHttpApi, using the same launch bookkeeping as the
 * YouDao reporter. On the first launch it sends an activation and stores today's date. On the
 * first launch that falls on a later day it sends one retention event. Registrations are sent on
 * each onRegisterEvent call. The first-launch flag, the activation date and the retention-sent
 * flag persist through AndroidSpUtils, and createYouKuBean wraps each event name with the caller's
 * header map.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.YouKuBean;
import com.alveren.updata.http.YouKuUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 优酷数据回传
 */
public class YouKuDomains implements ReportDomains {

    /**
     * These key strings are identical to the ones in YouDaoDomains.
     */
    private static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";//是否是第一次启动
    private static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";//是否是第一次启动 留存 改变时间上传
    private static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";//今天是否处理的

    private final YouKuUpHttpApi api = new YouKuUpHttpApi();
    private static final String APP_ACTIVE = "active";
    private static final String APP_REGISTER = "register";
    private static final String APP_RETENTION = "retention";
    private static final String TAG ="上传数据 数据回传 优酷 api";

    @Override
    public void init(Application application, Map<String, String> config) {

    }

    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String reFlow) {
        // The first-launch flag is written only after upStart is called, and the outcome of the
        // upload is never read.
        if (isFirstEntry()) {//激活
            Logan.d(TAG+" 开始上报激活 ");
            YouKuBean youKuBean = createYouKuBean(APP_ACTIVE, headMap);
            api.upStart(context, baseUrl, youKuBean);
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            // The stored date string is compared against dateToString1 of later launch times, so
            // both must use the same format.
            String date = DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, date);//今天的日期

        } else {//留存
            Logan.d(TAG+" 已经上报激活  ");
            String date = DataUtils.dateToString1(new Date());
            String sdDate = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");//激活那天的日期
            //不是今天
            if (!sdDate.equals(date)) {
                boolean fromSp = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG+" 开始上报留存 需要判断 留存有没有上报过  " + fromSp);
                if (!fromSp) {
                    Logan.d(TAG+" 开始 上报留存  ");
                    YouKuBean youKuBean = createYouKuBean(APP_RETENTION, headMap);
                    api.upStart(context, baseUrl, youKuBean);
                    // Once this flag is true, no further retention event is sent for as long as
                    // the stored value lasts.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String reFlow) {
        // No stored flag guards this path, so repeated calls send repeated register events.
        YouKuUpHttpApi api = new YouKuUpHttpApi();
        Logan.d(TAG+" 开始上报注册 ");
        api.upStart(context, baseUrl, createYouKuBean(APP_REGISTER, headMap));
    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String reFlow) {

    }


    public static YouKuBean createYouKuBean(String act, Map<String, String> headMap) {
        YouKuBean youKuBean = new YouKuBean();
        youKuBean.headMap = headMap;
        youKuBean.actType = act;
        return youKuBean;
    }

    /**
     * The default of true treats a device with no stored flag as launching for the first time.
     */
    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }
}
