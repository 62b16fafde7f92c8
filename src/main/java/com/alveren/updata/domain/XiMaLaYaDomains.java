/*
 * Reports activation ("act") on the first launch and one retention event ("leave") on a later
 * calendar day through XiMaLaYaUpHttpApi. It keeps no configuration: init ignores its arguments,
 * and each bean carries only the conversion type plus the caller's params as headMap. Launch state
 * is read and written through AndroidSpUtils in a fixed order: the first-launch flag, then the
 * activation date, then the retention flag.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.XiMaLaYaUpBean;
import com.alveren.updata.http.XiMaLaYaUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class XiMaLaYaDomains implements ReportDomains {
    public static final String APP_ACTIVE = "act";//激活
    public static final String APP_RETENTION = "leave";//留存

    private static final String TAG = "上传数据 数据回传 喜马拉雅";

    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";

    private final XiMaLaYaUpHttpApi api = new XiMaLaYaUpHttpApi();

    @Override
    public void init(Application application, Map<String,String> params) {

    }

    @Override
    public void onLaunchApp(Context context,String baseUrl, Map<String,String> params,String oaid) {
        //首次启动时，上报激活数据
        if (isFirstEntry()) {
            Logan.d(TAG + " 开始上报激活 ");
            XiMaLaYaUpBean bean = createBeanByType(context, APP_ACTIVE, params);
            api.upStart(context, baseUrl, bean);
            // This is set only after the upload call returns, so once a launch reaches here, every
            // later launch skips activation.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST,false);
            AndroidSpUtils.put(SP_IS_OPEN_TODAY,
                    DataUtils.dateToString1(new Date()));
        } else {
            String today = DataUtils.dateToString1(new Date());
            // For example, if activation is stored on day A, another launch on day A matches and
            // does nothing, while a launch on day B differs and checks the retention flag.
            String openToday = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(TAG + " 已经上报激活  ");
            if (!openToday.equals(today)) {
                //判断留存是否已上报
                boolean isStart = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isStart);
                if (!isStart) {//未上报，上报留存数据
                    Logan.d(TAG + " 开始 上报留存  ");
                    XiMaLaYaUpBean bean =
                            createBeanByType(context, APP_RETENTION, params);
                    api.upStart(context, baseUrl, bean);
                    // Once this is true, later days still pass the date check but send nothing.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,true);
                }
            }
        }
    }


    @Override
    public void onRegisterEvent(Context context,String baseUrl, Map<String,String> params,String oaid) {

    }

    @Override
    public void onExitApp(Context context,String baseUrl, Map<String,String> params,String oaid) {

    }

    /**
     * @param convType :验证回传类型：
     *                 1. 激活：act(只在 app 首次激活时上传)
     *                 2. 留存：leave(次日及其后启动)
     */
    protected XiMaLaYaUpBean createBeanByType(Context context, String convType, Map<String,String> params) {
        XiMaLaYaUpBean bean = new XiMaLaYaUpBean();
        bean.convType = convType;
        // The caller's map is stored by reference in the bean.
        bean.headMap = params;
        return bean;
    }

    /**
     * 判断是否为 首次启动app
     *
     * @return true为激活，false留存
     */
    protected boolean isFirstEntry() {
        // The default of true makes an empty store count as a first launch.
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }


}
