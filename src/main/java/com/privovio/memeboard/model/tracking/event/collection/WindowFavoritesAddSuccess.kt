/*
 * Builds window_favorites_add_success; the url argument goes into setParameters as-is, with no
 * conversion or check.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/** 新增成功（在收藏視窗中） */
class WindowFavoritesAddSuccess(private val url: String) : UserEvent() {

    init {
        mapOf(
            "url" to url
        ).let {
            setParameters(parameters = it)
        }
    }

    override val name: String get() = "window_favorites_add_success"

}
