/*
 * Reports app conversion events to a vivo endpoint through VivoHttpApi: activation on the first
 * launch, one retention event on a later calendar day, and registration on every onRegisterEvent
 * call. init must run first, because it fills the account ids that createVivoBeanByType copies
 * into every request bean. Launch state lives in AndroidSpUtils under three keys. onLaunchApp
 * reads the first-launch flag, then the stored activation date, then the retention flag, and sends
 * at most one upload per call.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.VivoUpBean;
import com.alveren.updata.http.VivoHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VivoDomains implements ReportDomains {
    public static final String APP_ACTIVE = "ACTIVATION";//激活
    public static final String APP_REGISTER = "REGISTER";//注册
    public static final String APP_RETENTION = "RETENTION_1";//留存
    private static final String TAG = "上传数据 数据回传 vivo";

    /**
     * These three key strings have the same values in every domain class in this package, so those
     * classes read and write the same entries wherever AndroidSpUtils maps them to one store.
     */
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    private String srcId;//vivo后台申请的数据源id
    private String advertiserId;//广告客户的账户
    private String clientId;//广告客户id
    private final VivoHttpApi api = new VivoHttpApi();

    @Override
    public void init(Application application, Map<String,String> params) {
        // A missing key leaves the field null, and that null is copied unchanged into each bean.
        this.srcId = params.get("data_vivo_srcid");
        this.advertiserId = params.get("data_vivo_advertiserid");
        this.clientId = params.get("data_vivo_clientid");
    }

    @Override
    public void onLaunchApp(Context context,String baseUrl, Map<String,String> params,String oaid) {
        //首次启动时，上报激活数据
        if (isFirstEntry()) {
            Logan.d(TAG + " 开始上报激活 ");
            VivoUpBean bean = createVivoBeanByType(context, APP_ACTIVE, params);
            api.upVivoStart(context, baseUrl, bean);
            // Both entries are written after the upload call returns, and this method does not
            // check its result, so no later launch repeats activation.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST,false);
            // Only this branch writes the date, so it keeps the activation day. For example, if
            // activation happens on day A, a later launch on day A returns early, while a launch
            // on day B goes on to the retention check.
            AndroidSpUtils.put(SP_IS_OPEN_TODAY,
                    DataUtils.dateToString1(new Date()));
        } else {
            String today = DataUtils.dateToString1(new Date());
            String openToday = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(TAG + " 已经上报激活  ");//上报记录中是否存在当天数据
            if (openToday.equals(today)) {
                return;
            }
            // The retention flag defaults to unsent. Nothing here clears it once it is set to
            // true, so at most one retention event is sent.
            boolean isStart = AndroidSpUtils.
                    getBoolean(SP_IS_LAUNCHED_FIRST2, false);//判断留存是否已上报
            Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isStart);
            if (!isStart) {//未上报，上报留存数据
                Logan.d(TAG + " 开始 上报留存  ");
                VivoUpBean bean =
                        createVivoBeanByType(context, APP_RETENTION, params);
                api.upVivoStart(context, baseUrl, bean);
                AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,
                        true);
            }
        }
    }

    @Override
    public void onRegisterEvent(Context context,String baseUrl, Map<String,String> params,String oaid) {
        Logan.d(TAG + " 开始上报注册");
        VivoUpBean bean = createVivoBeanByType(context, APP_REGISTER, params);
        // No stored flag guards registration, so each call sends another REGISTER event.
        api.upVivoStart(context, baseUrl, bean);
    }

    @Override
    public void onExitApp(Context context,String baseUrl, Map<String,String> params,String oaid) {

    }

    /**
     * @param convType :验证回传类型：
     *                 1. 激活:ACTIVATION(只在 app 首次激活时上传)
     *                 2. 注册:REGISTER(每次点击注册时就上传)
     *                 3. 留存:RETENTION_1(次日及其后激活)
     */
    protected VivoUpBean createVivoBeanByType(Context context, String convType, Map<String,String> params) {
        // Account ids come from the fields set in init, while headMap takes the params of this
        // call.
        VivoUpBean bean = new VivoUpBean();
        bean.setPkgName(context.getPackageName());
        bean.setSrcType("APP");
        bean.setSrcId(srcId);
        bean.setAdvertiserId(advertiserId);
        bean.setClientId(clientId);

        List<VivoUpBean.DataItem> dataItemList = new ArrayList<>();
        VivoUpBean.DataItem dataItem = new VivoUpBean.DataItem();
        dataItem.setCvType(convType);
        // The current epoch time in milliseconds is taken as a decimal string when the bean is
        // built.
        dataItem.setCvTime(String.valueOf(System.currentTimeMillis()));
        dataItem.setUserIdType("oaid_md5");
        // The list holds exactly one item, so each upload carries a single conversion.
        dataItemList.add(dataItem);

        bean.setDataList(dataItemList);
        bean.setHeadMap(params);
        return bean;
    }

    /**
     * 判断是否为 首次启动app
     *
     * @return true为激活，false留存
     */
    protected boolean isFirstEntry() {
        // The default of true makes an empty store count as a first launch until onLaunchApp
        // writes false after activation.
        return AndroidSpUtils.
                getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }


}
