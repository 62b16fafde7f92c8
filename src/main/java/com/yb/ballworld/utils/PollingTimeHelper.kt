/*
 * Runs one shared interval timer and fans each tick out to registered PollingCall objects on the
 * main thread; startTime replaces any running timer, and stopTimer also drops every registration.
 */
package com.yb.ballworld.utils

import com.scorenet.sncomponent.loglib.Logan
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 轮训
 */
object PollingTimeHelper {

    private var mDisposable: Disposable? = null
    /**
     * Copy-on-write so callbacks may add or remove themselves during the tick loop.
     */
    private val list: MutableList<PollingCall> = CopyOnWriteArrayList()


    fun startTime(delayTime: Int) {
        Logan.d("PollingTimeHelper ===>>>  startTime ")
        mDisposable?.dispose()
        // interval waits delayTime seconds before tick 0, then emits every delayTime seconds.
        mDisposable = Observable.interval(delayTime.toLong(), TimeUnit.SECONDS).subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick: Long ->
                Logan.d("PollingTimeHelper ===>>>   $tick" )
                for (item in list) {
                    // Rate 3 fires on ticks 0, 3 and 6; tick 0 fires every callback, and a rate of
                    // 0 throws on the modulo.
                    if (tick % item.getRateValue() == 0L) {
                        item.callBack( tick)
                    }
                }
            }
    }

    fun addCallBack(callBack: PollingCall) {
        if (!list.contains(callBack)) {
            list.add(callBack)
        }
    }

    fun removeCallBack(callBack: PollingCall) {
        if (list.contains(callBack)){
            list.remove(callBack)
        }
    }

    fun stopTimer() {
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
        list.clear()
        Logan.d("PollingTimeHelper ===>>>  结束 ")
    }

}
