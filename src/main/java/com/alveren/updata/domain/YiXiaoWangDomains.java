/*
 * Reports conversion events through YiXiaoWangYiHttpApi with lowercase type codes: "actived" on
 * the first launch, "retained" once on a later calendar day, and "register" on every
 * onRegisterEvent call. init keeps nothing, so each bean holds only its type and the caller's
 * params. Launch state is kept in AndroidSpUtils under key strings identical to those in the other
 * domain classes here. onLaunchApp reads the first-launch flag, then the activation date, then the
 * retention flag.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.YiXiaoBean;
import com.alveren.updata.http.YiXiaoWangYiHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class YiXiaoWangDomains implements ReportDomains {
    public static final String APP_REGISTER = "register";//注册
    public static final String APP_ACTIVE = "actived";//激活
    public static final String APP_RETENTION = "retained";//留存

    private static final String TAG = "上传数据 数据回传 yixiao wangyi ";
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";


    private final YiXiaoWangYiHttpApi api = new YiXiaoWangYiHttpApi();

    @Override
    public void init(Application application, Map<String,String> params) {

    }

    @Override
    public void onLaunchApp(Context context,String baseUrl, Map<String,String> params,String oaid) {
        //首次启动时，上报激活数据
        if (isFirstEntry()) {
            Logan.d(TAG + " 开始上报激活 ");
            YiXiaoBean bean = createYiXiaoBeanByType(context, APP_ACTIVE, params);
            api.upYiXiaoStart(context, baseUrl, bean);
            // Both entries are written after the upload call returns, with no check of its result
            // here. The stored date marks the activation day.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST,false);
            AndroidSpUtils.put(SP_IS_OPEN_TODAY,
                    DataUtils.dateToString1(new Date()));
        } else {
            String today = DataUtils.dateToString1(new Date());
            String openToday = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(TAG + " 已经上报激活  ");
            // For example, if activation is stored on day A, a second launch on day A sends
            // nothing, and the first launch on day B sends retention if it has not been sent yet.
            if (!openToday.equals(today)) {
                //判断留存是否已上报
                boolean isStart = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isStart);
                if (!isStart) {//未上报，上报留存数据
                    Logan.d(TAG + " 开始 上报留存  ");
                    YiXiaoBean bean =
                            createYiXiaoBeanByType(context, APP_RETENTION, params);
                    api.upYiXiaoStart(context, baseUrl, bean);
                    // Nothing here resets this flag, so retention goes out at most once.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,true);
                }
            }
        }
    }


    @Override
    public void onRegisterEvent(Context context,String baseUrl, Map<String,String> params,String oaid) {
        // This call builds its own API instance instead of using the api field. Registration has
        // no stored guard, so every call uploads again.
        YiXiaoWangYiHttpApi api = new YiXiaoWangYiHttpApi();
        YiXiaoBean bean = createYiXiaoBeanByType(context, APP_REGISTER, params);
        api.upYiXiaoStart(context, baseUrl, bean);
    }

    @Override
    public void onExitApp(Context context,String baseUrl, Map<String,String> params,String oaid) {

    }

    /**
     * @param convType :验证回传类型：
     *                 1. 激活：actived(只在 app 首次激活时上传)
     *                 2. 注册：register(每次注册时上传)
     *                 3. 留存：retained(次日及其后启动)
     */
    private YiXiaoBean createYiXiaoBeanByType(Context context, String convType, Map<String,String> params) {
        YiXiaoBean bean = new YiXiaoBean();
        bean.convType = convType;
        // headMap holds the params of this call.
        bean.headMap = params;
        return bean;
    }

    /**
     * 判断是否为 首次启动app
     *
     * @return true为激活，false留存
     */
    protected boolean isFirstEntry() {
        // The default of true makes a store with no entry count as a first launch.
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }


}
