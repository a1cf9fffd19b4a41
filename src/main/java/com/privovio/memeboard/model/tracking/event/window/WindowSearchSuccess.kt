/*
 * Tracking event named window_search_success; both values go in through one setParameters call.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 搜尋成功
 * @param keyword 搜尋的關鍵字
 * @param time 搜尋的時間
 */
internal class WindowSearchSuccess(
    private val keyword: String,
    private val time: Long
) : UserEvent() {
    override val name: String
        get() = "window_search_success"

    init {
        // The keyword stays unchanged, while the Long time becomes text, so 230 gives time ->
        // "230".
        this.setParameters(mapOf("keyword" to keyword, "time" to time.toString()))
    }
}
