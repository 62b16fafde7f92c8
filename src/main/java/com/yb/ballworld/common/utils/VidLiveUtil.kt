/*
 * Builds a signature for a video-live request. paramsMapToString turns the map into a key-sorted
 * "k=v&k=v" string. sign appends "&key=" and the configured key, MD5-encodes the result, then
 * applies SHA-1 through Hex.
 */
package com.yb.ballworld.common.utils

import com.yb.ballworld.baselib.constant.BaseAppConfig

open class VidLiveUtil {

    fun paramsMapToString(map: Map<String, String>): String {
        val entries: MutableList<Map.Entry<String, String>> = ArrayList(map.entries)
        // Sorting by key makes the output independent of the map's order. For example, {b=2, a=1,
        // c=""} gives "a=1&b=2", because entries with empty values are skipped.
        entries.sortWith(Comparator.comparing { entry: Map.Entry<String, String> -> entry.key })
        val paramsString = StringBuilder()
        for (entry in entries) {
            val key: String? = entry.key
            val value: String? = entry.value
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                if (paramsString.isNotEmpty()) {
                    paramsString.append("&")
                }
                paramsString.append(key).append("=").append(map[key])
            }
        }
        return paramsString.toString()
    }

    inner class LiveBean{
        var code: Int? = null
        var url: String? = null
        var message: String? = null
    }

    fun sign(paramsStr: String):String{
        val md5 = MD5Utils.encode("$paramsStr&key=${BaseAppConfig.getNo2VideoKEY()}")
        return Hex.sha1(md5)
    }
}
