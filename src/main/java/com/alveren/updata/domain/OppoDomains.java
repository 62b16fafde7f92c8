/*
 * Sends activation and a one-time retention conversion through OppoUpHttpApi, building an
 * OppoUpBean with a conversion type and the caller's header map for each request. onLaunchApp
 * picks the event from stored preference flags: the first launch sends APP_ACTIVE and records the
 * date string, and a later launch on a different date sends APP_RETENTION once. init,
 * onRegisterEvent and onExitApp do nothing.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.OppoUpBean;
import com.alveren.updata.http.OppoUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class OppoDomains implements ReportDomains {
    public static final String APP_ACTIVE = "1";
    public static final String APP_RETENTION = "4";
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    private static final String TAG = "上传数据 数据回传 oppo";
    /**
     * One API instance is reused for every request from this domain.
     */
    private final OppoUpHttpApi api = new OppoUpHttpApi();

    @Override
    public void init(Application application, Map<String, String> data) {

    }

    @Override
    public void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {
        if (isFirstEntry()) {
            Logan.d(TAG + " 开始上报激活 ");
            // The request is made before the flags are written, and no result of upOppoStart is
            // checked, so once a launch reaches this point later launches take the retention
            // branch.
            OppoUpBean upBean = createOppoBeanByType(context, APP_ACTIVE, headMap);
            api.upOppoStart(context, baseUrl, upBean);
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, DataUtils.dateToString1(new Date()));
        } else {
            String today = DataUtils.dateToString1(new Date());
            String recodeData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(TAG + " 已经上报激活  ");
            // 不是今天的话  判断是否已经留存过
            if (!recodeData.equals(today)) {
                // 需要判断是否已经上报过 留存
                boolean isRecode = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isRecode);
                // Once SP_IS_LAUNCHED_FIRST2 is true, no later launch sends retention again,
                // whatever the date.
                if (!isRecode) {
                    Logan.d(TAG + " 开始 上报留存  ");
                    OppoUpBean upBean = createOppoBeanByType(context, APP_RETENTION, headMap);
                    api.upOppoStart(context, baseUrl, upBean);
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }
    }

    protected OppoUpBean createOppoBeanByType(Context context, String type, Map<String, String> headMap) {
        OppoUpBean oppoUpBean = new OppoUpBean();
        oppoUpBean.convType = type;
        // The bean keeps a reference to the caller's map, not a copy.
        oppoUpBean.headMap = headMap;
        return oppoUpBean;
    }

    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }

    @Override
    public void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {

    }

    @Override
    public void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData) {

    }

}
