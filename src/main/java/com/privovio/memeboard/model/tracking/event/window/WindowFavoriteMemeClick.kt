/*
 * Tracking event named window_favorite_meme_click; the chosen image URL is passed unchanged under
 * the key img.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 選擇我最愛的梗圖
 * @param imgUrl 選擇的img URL
 */
internal class WindowFavoriteMemeClick(
    private val imgUrl: String
) : UserEvent() {
    override val name: String
        get() = "window_favorite_meme_click"

    init {
        this.setParameters(mapOf("img" to imgUrl))
    }
}
