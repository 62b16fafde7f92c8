/*
 * Reports Xiaomi conversions through XiaomiUpHttpApi: two activation uploads (APP_ACTIVE, then
 * APP_ACTIVE_NEW) on the first launch and one APP_RETENTION upload on a later calendar day. init
 * stores its map, and createXiaomiBeanByType looks up the app id, the customer id and a per-type
 * sign key and encrypt key in that map. For that reason init must be called before any launch.
 * Launch state lives in AndroidSpUtils under key strings shared with the other domain classes in
 * this package.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.XiaomiUpBean;
import com.alveren.updata.http.XiaomiUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class XiaomiDomains implements ReportDomains {
    public static final String APP_ACTIVE = "APP_ACTIVE";//激活1
    public static final String APP_ACTIVE_NEW = "APP_ACTIVE_NEW";//激活2
    public static final String APP_RETENTION = "APP_RETENTION";//留存

    private static final String TAG = "上传数据 数据回传 小米 xiaomi";
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";

    private final XiaomiUpHttpApi api = new XiaomiUpHttpApi();
    /**
     * This is the configuration map from init, kept apart from the per-call params that only
     * become headMap. It stays null until init runs, and createXiaomiBeanByType dereferences it.
     */
    private Map<String,String> params;

    @Override
    public void init(Application application, Map<String,String> params) {
        this.params = params;
    }

    @Override
    public void onLaunchApp(Context context,String baseUrl ,Map<String,String> params,String oaid) {
        //首次启动时，上报激活数据
        if (isFirstEntry()) {
            Logan.d(TAG + " 开始上报激活 ");

            // The two activation beans differ only in their type and in which sign and encrypt
            // keys they get. Both are sent before the flag is written.
            XiaomiUpBean bean = createXiaomiBeanByType(APP_ACTIVE, params);
            api.upXiaoMiStart(context, baseUrl, bean);

            XiaomiUpBean newBean = createXiaomiBeanByType(APP_ACTIVE_NEW, params);
            api.upXiaoMiStart(context, baseUrl, newBean);

            // This is written after both upload calls return, and their results are not checked
            // here.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST,false);
            AndroidSpUtils.put(SP_IS_OPEN_TODAY,
                    DataUtils.dateToString1(new Date()));
        } else {
            Logan.d(TAG + " 已经上报激活  ");
            String today = DataUtils.dateToString1(new Date());
            String openToday = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            // Only activation writes the stored date, so any launch on a day other than the
            // activation day reaches the retention check.
            if (!openToday.equals(today)) {
                //判断留存是否已上报
                boolean isStart = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isStart);
                if (!isStart) {//未上报，上报留存数据
                    Logan.d(TAG + " 开始 上报留存  ");
                    XiaomiUpBean bean =
                            createXiaomiBeanByType(APP_RETENTION, params);
                    api.upXiaoMiStart(context, baseUrl, bean);
                    // Nothing here clears this flag, so there is at most one retention upload.
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2,true);
                }
            }
        }
    }

    @Override
    public void onRegisterEvent(Context context,String baseUrl, Map<String,String> params,String oaid) {}

    @Override
    public void onExitApp(Context context,String baseUrl, Map<String,String> params,String oaid) {}



    /**
     * @param convType :验证回传类型：
     *                 1. 激活：APP_ACTIVE、APP_ACTIVE_NEW(只在 app 首次激活时上传)
     *                 2. 留存：APP_RETENTION(次日及其后启动)
     */
    protected XiaomiUpBean createXiaomiBeanByType(String convType, Map<String,String> params) {
        XiaomiUpBean bean = new XiaomiUpBean();
        bean.convType = convType;
        // These are looked up in the init map, and a missing key leaves the field null.
        bean.appId = this.params.get("data_xiaomi_appid");
        bean.customerId = this.params.get("data_xiaomi_customerid");
        // A switch on a String throws NullPointerException for a null convType. This class only
        // passes its three constants.
        switch (convType) {
            case APP_ACTIVE:
                bean.signKey = this.params.get("data_xiaomi_active_signkey");
                bean.encryptKey = this.params.get("data_xiaomi_active_encryptkey");
                break;
            case APP_ACTIVE_NEW:
                bean.signKey = this.params.get("data_xiaomi_active_new_signkey");
                bean.encryptKey = this.params.get("data_xiaomi_active_new_encryptkey");
                break;
            case APP_RETENTION:
                bean.signKey = this.params.get("data_xiaomi_retention_signkey");
                bean.encryptKey = this.params.get("data_xiaomi_retention_encryptkey");
                break;
            // Any other type leaves signKey and encryptKey unset.
            default:
                break;
        }

        // headMap takes the params of this call, unlike the init map used above.
        bean.headMap = params;
        return bean;
    }

    /**
     * 判断是否为 首次启动app
     *
     * @return true为激活，false留存
     */
    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }


}
