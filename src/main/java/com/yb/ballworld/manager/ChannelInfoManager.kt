/*
 * Fetches channel configuration from the server, keeps it in memory as bean, and copies selected
 * fields into preference storage for other screens to read. getChatUrl answers from bean when the
 * cached chat URL is non-empty and serviceType is 1; otherwise it calls httpData, which replaces
 * bean and reports to the optional callback on the main thread. The getters for the watermark,
 * active-user switch and recharge switch read from preferences, so they return values saved by
 * earlier fetches. getPaySwitch separately stores the recharge flag and posts a wallet refresh
 * event.
 */
package com.yb.ballworld.manager

import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yb.ballworld.common.api.BaseHttpApi
import com.yb.ballworld.common.api.OnError
import com.yb.ballworld.common.utils.AndroidSpUtils
import com.yb.ballworld.common.utils.JsonUtil
import com.yb.ballworld.common.utils.SpUtil
import com.yb.ballworld.common.utils.StringUtils
import com.yb.ballworld.mission.LineServiceData2
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import rxhttp.RxHttp

object ChannelInfoManager {
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Null until the first successful httpData response parses, so getChatUrl before that always
     * goes to the network.
     */
    var bean: LineServiceData2? = null

    /**
     * Only written by getPaySwitch; isOpenRecharge reads the stored preference, not this field.
     */
    private var ishowpay: Boolean? = null

    fun init() {
        httpData(null)
    }

    fun getChatUrl(call: CallbackWithStatus?) {
        // With a non-empty URL but serviceType 2, or an empty URL, every call triggers a new
        // request, which also rewrites bean and the stored values.
        if (!StringUtils.isEmpty(bean?.echatUrl)) {
            //有缓存且serviceType为1:直接在缓存中返回 不需重复拉接口
            if (bean?.serviceType == 1) {
                call?.onSuccess(bean?.echatUrl, bean?.serviceType)
                return
            }
        }
        httpData(call)
    }

    fun getWaterMarkUrl(): String {
        // When bean or its markLogo is null, this falls back to the logo saved by the last fetch
        // that carried one.
        return bean?.markLogo?.let { it } ?: run {
            SpUtil.getString("SP_Water_Mark")
        }
    }

    fun getActiveUserSwitch(): Boolean {
        // Defaults to true when no fetch has stored the switch yet.
        return AndroidSpUtils.getBoolean("SP_Active_User_Switch", true)
    }


    private fun httpData(call: CallbackWithStatus?) {
        BaseHttpApi().getApi(RxHttp.postForm(BaseHttpApi.getBaseUrl() + "/live-product/anonymous/v1/get/channel/info"))
            .asString().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val jsonObject = JSONObject(it)
                try {
                    bean = JsonUtil.jsonToObject(
                        jsonObject.getJSONObject("data").toString(),
                        LineServiceData2::class.java
                    )
                    // Each field is stored only when present, so a response missing a field leaves
                    // the previously saved value in place.
                    bean?.qqService?.let { AndroidSpUtils.put("SP_QQ_SERVICE", it) }
                    bean?.emailService?.let { AndroidSpUtils.put("SP_EMAIL_SERVICE", it) }
                    bean?.markLogo?.let { SpUtil.put("SP_Water_Mark", it) }
                    bean?.activeUserSwitch?.let {
                        AndroidSpUtils.put(
                            "SP_Active_User_Switch",
                            it
                        )
                    }
                    bean?.forceLoginSwitch?.let {
                        AndroidSpUtils.put("sp_force_login_switch", it)
                    }
                    call?.onSuccess(bean?.echatUrl, bean?.serviceType)
                } catch (e: Exception) {
                    call?.onErr(-1, e.message)
                }
                // Runs whether parsing succeeded or threw, two seconds later, so home anchor lists
                // refresh after the new configuration is stored.
                mHandler.postDelayed(
                    {
                        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean::class.java).post(true)
                    },
                    2000
                )
            }, OnError {
                // Network failures report the error but skip the delayed home refresh.
                call?.onErr(it.errorCode, it.errorMsg)
            })
    }

    fun isOpenRecharge(): Boolean {
        return AndroidSpUtils.getBoolean("SP_ShowRecharge", false)
    }

    fun getPaySwitch() {
        BaseHttpApi().getApi(RxHttp.postForm(BaseHttpApi.getBaseUrl() + "/qiutx-usercenter/get/user/recharge/open"))
            .asString().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val jsonObject = JSONObject(it)
                try {
                    // If data is missing or not a boolean, getBoolean throws, the stored flag
                    // stays unchanged and no refresh event is posted.
                    ishowpay = jsonObject.getBoolean("data")
                    ishowpay?.let {
                        AndroidSpUtils.put("SP_ShowRecharge", ishowpay!!)
                    }
                    LiveEventBus.get<String>("key_refresh_accountfragmnet_wallet_switchy").post("")
                } catch (e: Exception) {
                }
            }, OnError {

            })
    }
}
