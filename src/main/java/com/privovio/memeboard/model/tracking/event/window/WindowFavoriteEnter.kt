/*
 * Tracking event named window_favorite_enter that records the favorite count.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 進入我最愛
 * @param amount 最愛的梗圖數量
 */
internal class WindowFavoriteEnter(
    private val amount: Int
) : UserEvent() {
    override val name: String
        get() = "window_favorite_enter"

    init {
        // The count is passed as text, so amount 3 gives amount -> "3".
        this.setParameters(mapOf("amount" to amount.toString()))
    }
}
