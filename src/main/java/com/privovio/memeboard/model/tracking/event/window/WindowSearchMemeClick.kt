/*
 * Tracking event named window_search_meme_click whose two parameters are set together in one call
 * at construction.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 從搜尋結果頁面點選梗圖
 * @param keyword 搜尋的關鍵字
 * @param imgUrl 選擇的img url
 */
internal class WindowSearchMemeClick(
    private val keyword: String,
    private val imgUrl: String
) : UserEvent() {
    override val name: String
        get() = "window_search_meme_click"

    init {
        // Both strings are passed as they are, under the keys keyword and img.
        this.setParameters(mapOf("keyword" to keyword,
        "img" to imgUrl))
    }
}
