/*
 * Decides whether non-green live items must be hidden and strips them from the list types shown in
 * the app. httpGreenLiveQuery saves two server flags into SpUtil, getNeedFilterStatus combines
 * them with a channel switch, and every opt method keeps an item only when its isGreenLive is 1 or
 * filtering is off. The flags are read from storage on each check, so a later query or
 * setNeedFilterStatus takes effect on the next filter call.
 */
package com.yb.ballworld.utils

import com.scorenet.sncomponent.loglib.Logan
import com.yb.ballworld.anchor.AnchorInfo
import com.yb.ballworld.anchor.MatchLiveAnchor
import com.yb.ballworld.baselib.data.live.data.LiveAboutVideo
import com.yb.ballworld.baselib.data.live.data.entity.AnchorHot
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailRecommendEntity
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch
import com.yb.ballworld.common.api.BaseHttpApi
import com.yb.ballworld.common.api.OnError
import com.yb.ballworld.common.utils.SpUtil
import com.yb.ballworld.manager.ChannelInfoManager
import com.yb.ballworld.score.data.GreenLiveQueryBean
import com.yb.ballworld.score.data.ZhiBoData
import io.reactivex.functions.Consumer
import rxhttp.RxHttp

object GreenAnchorFillerUtil {


    /**
     * Server value of notGreenLive that means hidden; items are kept when isGreenLive equals
     * DONT_NeedFilter (1).
     */
    val NeedFilter = 0  //需要过滤 不展示
    val DONT_NeedFilter = 1

    var isNeedFilter = false
        set(value) {
            field = value
        }

    val URL_Green_Live_Query_Path = "/qiutx-support/active/user/notGreenLiveQuery"
    val URL_Green_Live_Active_report = "/qiutx-support/active/user/report"

    val KEY_Green_Live = "KEY_URL_Green_Live_Query_Path"

    val KEY_IS_SHIELDED = "KEY_IS_SHIELDED" // 是否屏蔽


    val httpApi: BaseHttpApi by lazy {
        BaseHttpApi()
    }

    fun httpGreenLiveQuery() {
        httpApi.getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_Green_Live_Query_Path))
            .asResponse(GreenLiveQueryBean::class.java)
            .subscribe(Consumer {
                if (it != null) {
                    // Stores true when notGreenLive is 0, so KEY_Green_Live holds "filtering
                    // needed"; a null body leaves both stored flags unchanged.
                    SpUtil.put(KEY_Green_Live, it.notGreenLive == NeedFilter)
                    SpUtil.put(KEY_IS_SHIELDED, it.isShielded == 1)
                }
            }, OnError { })
    }


    //活跃度上报
    fun setGreenLiveActiveStatus() {
        httpApi.getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_Green_Live_Active_report))
            .asResponse(String::class.java)
            .subscribe(Consumer {
                Logan.d("time观看了 ====>>>> setGreenLiveActiveStatus")
            }, OnError { })
    }

    fun setNeedFilterStatus(isNeed: Boolean) {
        Logan.d("time观看了 ====>>>> setNeedFilterStatus ")
        // Writes the same key as httpGreenLiveQuery, so whichever of the two runs last decides the
        // stored value.
        SpUtil.put(KEY_Green_Live, isNeed)
    }

    /**
     * && binds tighter than ||: shielded alone forces filtering, otherwise both KEY_Green_Live
     * (true when never stored) and the channel switch must be on.
     */
    fun getNeedFilterStatus() =
        SpUtil.getBoolean(KEY_IS_SHIELDED, false) ||
                SpUtil.getBoolean(KEY_Green_Live, true) && ChannelInfoManager.getActiveUserSwitch()

    fun optAboutVideoByGreen(list: List<LiveAboutVideo>?): List<LiveAboutVideo>? {
        return list?.filter {
            // getNeedFilterStatus is evaluated only for items whose isGreenLive is not 1; a null
            // list returns null.
            if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
        }
    }

    fun optListByGreen(list: List<AnchorInfo>?): List<AnchorInfo>? {
        return list?.filter {
            if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
        }
    }

    fun optAnchorHotListByGreen(list: List<AnchorHot>?): List<AnchorHot>? {
        return list?.filter {
            if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
        }
    }

    fun optAnchorHotGreen(list: List<AnchorHot>?): List<AnchorHot>? {
        return list?.filter {
            if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
        }
    }

    fun optListByGreenZhiBoData(list: List<ZhiBoData>?): List<ZhiBoData>? {
        return list?.filter {
            if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
        }
    }

    fun optListByGreenLiveDetailRecommend(list: List<LiveDetailRecommendEntity>?): List<LiveDetailRecommendEntity>? {
        val filtered = list?.filter {
            if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
        }
        // Caps the result at four: six kept items return the first four; a null input counts as
        // size 0 and returns null.
        return if (filtered?.size ?: 0 > 4) {
            filtered?.subList(0, 4)
        } else {
            filtered
        }
    }

    fun optListByGreenAnchorInfo(list: List<AnchorInfo>?): List<AnchorInfo>? {
        return list?.filter {
            if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
        }
    }

    fun optListByGreenMatchLiveAnchor(list: List<MatchLiveAnchor>?): List<MatchLiveAnchor>? {
        return list?.filter {
            if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
        }
    }


    /**
     * Replaces both lists on the passed object and returns that same object; a null bean stays
     * null.
     */
    fun optLiveSearch(bean: LiveSearch?): LiveSearch? {
            bean?.anchors = bean?.anchors?.filter {
                if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
            }
        bean?.liveRooms = bean?.liveRooms?.filter {
            if (DONT_NeedFilter == it.isGreenLive || !getNeedFilterStatus()) true else false
        }
        return bean
    }

}
