/*
 * Tracking event named tutorial_search; its constructor passes the search keyword, unchanged, as
 * the parameter keyword.
 */
package com.privovio.memeboard.model.tracking.event.tutorial

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 教學點擊搜尋
 * @param keyword 搜尋的關鍵字
 */
internal class TutorialSearch(
    private val keyword: String,
) : UserEvent() {
    override val name: String
        get() = "tutorial_search"

    init {
        this.setParameters(mapOf("keyword" to keyword))
    }
}
