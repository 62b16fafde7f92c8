/*
 * Reports activation, one-time retention and registration through UcShenMaHttpApi, each as a
 * UcHuichuanUpBean carrying an action type and the caller's header map. onLaunchApp follows the
 * same stored-flag flow as the other domains: the first launch sends APP_ACTIVE and stores the
 * date string, and the first launch on a different date sends APP_RETENTION once. onRegisterEvent
 * sends APP_REGISTER on every call without any stored guard, while init and onExitApp do nothing.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.UcHuichuanUpBean;
import com.alveren.updata.http.UcShenMaHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class UcHuiChuanApiDomains implements ReportDomains {
    public static final String APP_ACTIVE = "1";
    public static final String APP_RETENTION = "1001";
    public static final String APP_REGISTER = "27";
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    private static final String TAG = "上传数据 数据回传  uc 汇川 神马 GISM-LOGGER  ";

    /**
     * Used for launch reports, while onRegisterEvent builds its own instance.
     */
    UcShenMaHttpApi api = new UcShenMaHttpApi();

    @Override
    public void init(Application application, Map<String, String> data) {

    }

    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {
        if (isFirstEntry()) {
            Logan.d(TAG + " 开始上报激活 ");
            UcHuichuanUpBean upBean = createUcBean(APP_ACTIVE, headMap);
            api.upUcShenMaStart(context, baseUrl, upBean);
            // No result of the call is checked before the flag is cleared, so later launches go
            // straight to the retention branch.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, DataUtils.dateToString1(new Date()));
        } else {
            Logan.d(TAG + " 已经上报激活  ");
            String today = DataUtils.dateToString1(new Date());
            String recodeData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            // 不是今天的话  判断是否已经留存过
            if (!recodeData.equals(today)) {
                // 需要判断是否已经上报过 留存
                boolean isRecode = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isRecode);
                if (!isRecode) {
                    Logan.d(TAG + " 开始 上报留存  ");
                    UcHuichuanUpBean upBean = createUcBean(APP_RETENTION, headMap);
                    api.upUcShenMaStart(context, baseUrl, upBean);
                    // Example: activated on date A, then launches on B and C; only the launch on B
                    // sends APP_RETENTION, because this flag is then true.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {
        // A new UcShenMaHttpApi is created here in place of the api field, and each call sends one
        // registration.
        UcShenMaHttpApi api = new UcShenMaHttpApi();
        Logan.d(TAG + " 开始上报注册 ");
        UcHuichuanUpBean upBean = createUcBean(APP_REGISTER, headMap);
        api.upUcShenMaStart(context, baseUrl, upBean);
    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {

    }

    /**
     * Static, so a bean can be built without an instance; the bean holds the caller's map itself,
     * not a copy.
     */
    public static UcHuichuanUpBean createUcBean(String type, Map<String, String> headMap) {
        UcHuichuanUpBean upBean = new UcHuichuanUpBean();
        upBean.headMap = headMap;
        upBean.actType = type;
        return upBean;
    }

    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }


}
