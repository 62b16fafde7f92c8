/*
 * Callback contract for returning a chat URL with its service type, or an error.
 */
package com.yb.ballworld.manager

interface CallbackWithStatus {
    fun onSuccess(
        content: String?,
        serviceType: Int?
    )

    fun onErr(
        code: Int?,
        msg: String?
    )
}
