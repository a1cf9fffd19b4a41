/*
 * Tracking event named window_close whose constructor records the duration.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 關閉window
 * @param duration 開啟window到關閉的時間長度
 */
internal class WindowClose(
    private val duration: Long
) : UserEvent() {
    override val name: String
        get() = "window_close"

    init {
        // The Long is passed as text without scaling, so 1500 gives duration -> "1500".
        this.setParameters(mapOf("duration" to duration.toString()))
    }
}
