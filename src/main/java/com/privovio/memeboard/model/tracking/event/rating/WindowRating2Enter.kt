/*
 * A parameterless tracking event whose name getter always returns window_rating2_enter.
 */
package com.privovio.memeboard.model.tracking.event.rating

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 進入評分紀錄window2
 */
internal class WindowRating2Enter : UserEvent() {
    override val name: String
        get() = "window_rating2_enter"
}
