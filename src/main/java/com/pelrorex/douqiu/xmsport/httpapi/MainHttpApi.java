/*
 * Sends device, install and activity reports to the backend over RxHttp, each method building one
 * request on a path appended to getBaseUrl() and passed through getApi. The two methods that
 * return a Disposable hand results to a caller-supplied callback; the others fire and forget, only
 * logging results or storing them through SpUtil. The behavior upload first makes sure an OAID is
 * cached in SpUtil under "unique_oaid", fetching it through UMConfigure when absent and posting
 * the upload back through a Handler. Fetched flow settings are written to SpUtil for other code to
 * read.
 */
package com.pelrorex.douqiu.xmsport.httpapi;

import android.os.Handler;
import android.text.TextUtils;

import com.bfw.tydomain.provider.utils.MD5Utils;
import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.loglib.Logan;
import com.pelrorex.douqiu.xmsport.entity.FlowConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.NetUtil;
import com.yb.ballworld.baselib.utils.OpenInstallUtils;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.baseapp.BaseApplication;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.deviceinfo.utils.IpAddressUtil;
import com.yb.ballworld.common.utils.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import rxhttp.RxHttp;

public class MainHttpApi extends BaseHttpApi {

    private static final String POST_AGENT_LOG = "/qiutx-support/v1/add/agent/access/log";
    private static final String POST_APP_OPEN = "/qiutx-support/app/open";

    public static final String ACTIVE_USER_REPORT = "/qiutx-support/client/active/user/report";

    public static final String ACTIVATION_ACCESS_LOG = "/qiutx-support/v1/activation/agent/access/log"; // 触发激活日志

    private static final String POST_CHANNEL_NUM = "/qiutx-support/v1/support/app/install";   //上报渠道

    public static final String GET_FLOW_CONFIG = "/qiutx-support/support/config/query";

    private static final String POST_BEHAVIOR_REPORT = "/qiutx-support/anonymous/oppoSystem/report";

    /**
     * Pairs a sign key with an encrypt key for one conversion type; as a non-static inner class
     * each instance keeps a reference to its enclosing MainHttpApi.
     */
    public class ConvTypeItem {
        public String signKey;
        public String encryptKey;

        public ConvTypeItem(String sign, String enc) {
            this.signKey = sign;
            this.encryptKey = enc;
        }
    }

    /**
     * Keyed by conversion type name; the double-brace initializer creates an anonymous HashMap
     * subclass that also keeps a reference to this MainHttpApi.
     */
    private HashMap<String, ConvTypeItem> conTypeMap = new HashMap<String, ConvTypeItem>() {
        {
            // 设置初始元素
            put("APP_ACTIVE_NEW",  new ConvTypeItem("YOUR_ACTIVE_NEW_SIGN_KEY", "YOUR_ACTIVE_NEW_ENCRYPT_KEY"));
            put("APP_RETENTION",  new ConvTypeItem("YOUR_RETENTION_SIGN_KEY", "YOUR_RETENTION_ENCRYPT_KEY"));
        }
    };

    /**
     * Sends a GET with no parameters and passes the raw response string, or the error code and
     * message, to the callback; the caller owns the returned Disposable and must dispose it to
     * cancel.
     */
    public Disposable activeUserReport(ApiCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ACTIVE_USER_REPORT))
                .asString()
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /**
     * RxLife.asOnMain ties the subscription to callback.getOwner(), so results arrive on the main
     * thread and the request is dropped when that owner's lifecycle ends; isMove is sent unchanged
     * as a query parameter.
     */
    public Disposable postActivationAccessLog(int isMove, ScopeCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + ACTIVATION_ACCESS_LOG))
                .add("isMove", isMove)
                .asString()
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 上报渠道号，成功后记录成功标志位
     */
    public void postChannelNum(String channelNumber) {
        // channelType is always "ANDROID" and deviceId comes from the cached "SP_DEVICE_ID" value.
        getApi(RxHttp.postJson(getBaseUrl() + POST_CHANNEL_NUM))
                .add("channelNumber", channelNumber)
                .add("deviceId", SpUtil.getString("SP_DEVICE_ID"))
                .add("channelType", "ANDROID")
                .asResponse(String.class)
                .subscribe(s -> {
                    // The flag is written only on success; a failure leaves it as it was, so
                    // reading it tells whether the channel number has been reported.
                    SpUtil.put("SP_LAUNCH_POST_CHANNEL_SUCCESS", true); //上报成功
                }, (OnError) info -> {
                    //上报回调
                });
    }

    /**
     * Identifies the device by the IMEI of slot 0, or by the Android ID when that is empty, and
     * sends the channel ID from OpenInstallUtils as the agent header.
     */
    public void postOpenApp() {
        try {
            String strOnly = AppUtils.getIMEI(0);
            Logan.w4("strOnly1:" + strOnly);
            if (TextUtils.isEmpty(strOnly)) {
                strOnly = AppUtils.getAndroidId();
                Logan.w4("strOnly2:" + strOnly);
            }
            // The lambda below cannot capture strOnly because it may be reassigned above, so an
            // effectively final copy is taken for the success log.
            String finalStrOnly = strOnly;

            getApi(RxHttp.postJson(getBaseUrl() + POST_APP_OPEN))
                    .add("regId", strOnly)
                    .addHeader("agent", OpenInstallUtils.getI().getChannelId())
                    .asResponse(String.class)
                    .subscribe(s -> {
                        //上报回调
                        Logan.w4(s + "设备上报成功:" + finalStrOnly);
                    }, (OnError) info -> {
                        Logan.w4(info.getErrorMsg() + "---" + info.getErrorCode());
                        //上报回调
                    });
        } catch (Exception e) {
            // Any exception while reading identifiers or building the request ends here, so
            // postOpenApp does not throw to its caller.
            e.printStackTrace();
            Logan.e("getChannelId:" + OpenInstallUtils.getI().getChannelId());
        }

    }

    /**
     * accessType is fixed at 3; the agent passed in goes into a header, not the body.
     */
    public void upAgentCode(String agent) {
        getApi(RxHttp.postJson(getBaseUrl() + POST_AGENT_LOG))
                .add("accessType", 3)
                .add("deviceId", AppUtils.getDeviceId32())
                .addHeader("agent", agent)
                .asResponse(String.class)
                .subscribe(s -> {
                    //上报回调
                }, (OnError) info -> {
                    //上报回调
                });
    }

    /**
     * new Handler() binds to the looper of the thread that constructs this object, so runnables
     * posted to it run on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Each device identifier is added only when non-empty: imei goes out raw, base64-encoded and
     * MD5-hashed, oaid raw and encoded, mac only encoded; for example an empty oaid omits both
     * ouId and oaId. convType is sent as dataType.
     */
    private void upLoadBehavior(int convType) {
        String imei = AppUtils.getIMEI(0);
        String oaid = SpUtil.getString("unique_oaid","");
        String mac = NetUtil.getMacAddress(BaseApplication.getApplication().getContext());
        getApi(RxHttp.postJson(getBaseUrl() + POST_BEHAVIOR_REPORT))
                .add("appType", 1)
                .add("ascribeType", 1)
                .add("channel", 1)
                .add("timestamp", System.currentTimeMillis())
                .add("imei", StringParser.base64Encode(imei, "YOUR_ENCODE_KEY"), !TextUtils.isEmpty(imei))
                .add("imei0", imei, !TextUtils.isEmpty(imei))
                .add("imeiMd5", MD5Utils.encode(imei), !TextUtils.isEmpty(imei))
                .add("ouId", StringParser.base64Encode(oaid, "YOUR_ENCODE_KEY"), !TextUtils.isEmpty(oaid))
                .add("oaId", oaid, !TextUtils.isEmpty(oaid))
                .add("dataType", convType)
                .add("mac", StringParser.base64Encode(mac, "YOUR_ENCODE_KEY"), !TextUtils.isEmpty(mac))
                .add("pkg", AppUtils.getPackageName())
                .add("clientIp", IpAddressUtil.getIpAddress(BaseApplication.getApplication().getContext()))
                .add("type", 0)
                .asResponse(String.class)
                .subscribe(s -> {
                    Logan.i("oppo","success");
                }, (OnError) info -> {
                    Logan.i("oppo",info.getErrorCode() + ":" + info.getErrorMsg());
                });
    }

    /**
     * Reads the cached OAID first; only when it is empty is it fetched through UMConfigure,
     * cached, and the upload deferred until that callback arrives.
     */
    public void upLoadBehaviorOppo(int convType) {
        String oaid = SpUtil.getString("unique_oaid","");
        if (TextUtils.isEmpty(oaid)) {
            // 没有缓存的oaid时先获取，再回到主线程上报
            UMConfigure.getOaid(BaseApplication.getApplication(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    // Whatever the callback returns is cached, so an empty result is stored too
                    // and the upload then runs without the OAID fields.
                    SpUtil.put("unique_oaid",s);
                    // The listener may run off the thread that owns mHandler, so the upload is
                    // posted back to that thread before device data is read.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            upLoadBehavior(convType);
                        }
                    });
                }
            });
        } else {
            upLoadBehavior(convType);
        }
    }

    public void getFlowConfig() {
        getApi(RxHttp.get(getBaseUrl() + GET_FLOW_CONFIG))
                .asResponse(FlowConfig.class)
                .subscribe(config -> {
                    if (config != null) {
                        // Values are stored only when a config body arrives; a failed request
                        // leaves the earlier settings untouched.
                        SpUtil.put("flow_config_switch", config.clientLiveSourceBandwidthReportOpen);
                        // Minutes are turned into milliseconds, e.g. 5 minutes becomes 5*60*1000 =
                        // 300000.
                        SpUtil.put("flow_config_up_Intervals", config.clientLiveSourceBandwidthReportNaturalMinutes*60*1000);
                    }
                }, (OnError) info -> {

                });
    }
}
