/*
 * Reports Weibo conversion events through WeiboUpHttpApi using numeric type codes: "1" for
 * activation on the first launch and "7" for one retention event on a later calendar day. init
 * supplies the company value placed in every bean, and onRegisterEvent and onExitApp send nothing.
 * The first-launch flag, activation date and retention flag are kept in AndroidSpUtils under key
 * strings that match those of the other domain classes in this package.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.WeiboUpBean;
import com.alveren.updata.http.WeiboUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class WeiboDomains implements ReportDomains {
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2"; //留存上报
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    public static final String APP_ACTIVE = "1"; //激活
    public static final String APP_RETENTION = "7"; //留存
    private static final String TAG = "上传数据 数据回传 微博 weibo";
    private final WeiboUpHttpApi api = new WeiboUpHttpApi();
    private String company;//微博年框号

    @Override
    public void init(Application application, Map<String,String> params) {
        // A missing key leaves company null, and the null is copied into each bean.
        this.company = params.get("data_weibo_company");
    }

    @Override
    public void onRegisterEvent(Context context,String baseUrl, Map<String,String> params,String oaid) {}

    @Override
    public void onLaunchApp(Context context,String baseUrl, Map<String,String> params,String oaid) {
        //首次启动时，上报激活数据
        if (isFirstEntry()) {
            Logan.d(TAG + " 开始上报激活 ");
            WeiboUpBean bean = createWeiboBeanByType(context, APP_ACTIVE, params);
            api.upWeiboStart(context, baseUrl, bean);
            // Both entries are written after the upload call returns, and its result is not
            // checked here. Every later launch then takes the else branch.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            AndroidSpUtils.put(SP_IS_OPEN_TODAY,
                    DataUtils.dateToString1(new Date()));
        } else {
            Logan.d(TAG + " 已经上报激活  ");
            String today = DataUtils.dateToString1(new Date());
            String openToday = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            // The stored date is only written at activation, so this compares against the
            // activation day. A launch on that same day sends nothing, and a launch on any other
            // day may send retention.
            if (!openToday.equals(today)) {
                //判断留存是否已上报
                boolean isStart = AndroidSpUtils.
                        getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isStart);
                if (!isStart) {//未上报，上报留存数据
                    Logan.d(TAG + " 开始 上报留存  ");
                    WeiboUpBean bean =
                            createWeiboBeanByType(context, APP_RETENTION, params);
                    api.upWeiboStart(context, baseUrl, bean);
                    // Nothing here resets this flag, so retention goes out at most once.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,
                            true);
                }
            }
        }
    }

    @Override
    public void onExitApp(Context context,String baseUrl, Map<String,String> params,String oaid) {}

    /**
     * @param convType :转化类型：APP_ACTIVE激活， APP_RETENTION留存
     */
    protected WeiboUpBean createWeiboBeanByType(Context context, String convType, Map<String,String> params) {
        WeiboUpBean bean = new WeiboUpBean();
        bean.convType = convType;
        bean.company = company;
        // headMap is the params of the current call, not the map given to init.
        bean.headMap = params;
        return bean;
    }

    /**
     * 判断是否为 首次启动app
     *
     * @return true为首次启动，false为不是
     */
    protected boolean isFirstEntry() {
        return AndroidSpUtils.
                getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }

}
