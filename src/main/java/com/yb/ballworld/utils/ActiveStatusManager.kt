/*
 * Accumulates live-viewing time for a logged-in, newly registered user while filtering is on,
 * persists it through SpUtil, and posts an event when the active-anchor condition flips. Call
 * entryInit first so the stored total is loaded; each later addTime call adds 10 and resets the
 * total when the previous call is over five minutes old.
 */
package com.yb.ballworld.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.scorenet.sncomponent.loglib.Logan
import com.yb.ballworld.common.manager.LoginManager
import com.yb.ballworld.common.utils.SpUtil

object ActiveStatusManager {
    private var liveStatus = false
    val last_time_tag = "live_last_time_tag"
    /**
     * With 10 added per addTime call, 2400 is reached after 240 qualifying calls.
     */
    val NEED_Look_Time = 2400
    /**
     * Five minutes in milliseconds (300000), compared against the stored timestamp of the last
     * addTime call.
     */
    val expireTime = 5 * 60 * 1000
    var hadTime = 0
    var mCurStatus = false

    fun entryInit() {
        hadTime = SpUtil.getInt("SP_Look_Time_Live_Active_Status")
    }

    fun isOkCondition(): Boolean {
        return hadTime >= NEED_Look_Time
    }

    private fun getLookTime(): Int {
        return hadTime
    }

    private fun addLookTime() {
        hadTime += 10
    }

    fun setLiving(isLiveStatus: Boolean) {
        liveStatus = isLiveStatus
        Logan.d("time观看了 ====>>>> setLiving  $liveStatus")
    }

    fun isLiving(): Boolean {
        return liveStatus
    }


    fun addTime() {
        if (isLiving() && LoginManager.isLogin() && LoginManager.isUserNewRegister() && GreenAnchorFillerUtil.getNeedFilterStatus()) {
            // reset the accumulated time once the last viewing is too long ago
            if (checkLastLookTime()) {
                hadTime = 0
                SpUtil.put("SP_Look_Time_Live_Active_Status", 0)
            }
            // Written only after the expiry check; writing it first would make the measured gap
            // always near zero, so the reset would never happen.
            SpUtil.put(last_time_tag, System.currentTimeMillis())
            addLookTime()
            SpUtil.put("SP_Look_Time_Live_Active_Status", getLookTime())
            Logan.d("time观看了 ====>>>> ${getLookTime()}")
            notifyStatus()
        }
    }

    private fun checkLastLookTime(): Boolean {
        return System.currentTimeMillis() - SpUtil.getLong(last_time_tag) > expireTime
    }

    private fun notifyStatus() {
        // Posts only when the condition differs from the last recorded value, so repeated calls
        // with the same result stay silent.
        if (isSatisfyCondition() != mCurStatus) {
            mCurStatus = isSatisfyCondition()
            LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean::class.java).post(true)
        }
    }

    private fun isSatisfyCondition(): Boolean {
        return LoginManager.isLogin() && LoginManager.isUserNewRegister() && isOkCondition()
    }
}
