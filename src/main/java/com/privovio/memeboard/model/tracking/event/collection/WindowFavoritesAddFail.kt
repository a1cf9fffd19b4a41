/*
 * Builds window_favorites_add_fail, with the given url string passed to setParameters unchanged
 * under the key url.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/** 新增失敗（在收藏視窗中） */
class WindowFavoritesAddFail(private val url: String) : UserEvent() {

    init {
        mapOf(
            "url" to url
        ).let {
            setParameters(parameters = it)
        }
    }

    override val name: String get() = "window_favorites_add_fail"

}
