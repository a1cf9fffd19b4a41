/*
 * A parameterless tracking event whose name getter always returns window_search_result_enter.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 進入搜尋結果頁面
 */
internal class WindowSearchResultEnter : UserEvent() {
    override val name: String
        get() = "window_search_result_enter"
}
