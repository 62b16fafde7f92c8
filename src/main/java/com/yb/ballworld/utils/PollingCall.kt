/*
 * Callback registered with PollingTimeHelper, fired on ticks divisible by its rate.
 */
package com.yb.ballworld.utils

/**
 * 轮循 回调
 */
interface PollingCall {

    /**
     * 几秒执行一次
     */
    fun getRateValue(): Int = 1


    fun callBack( time: Long)


}
