/*
 * Tracking event named window_messenger_share; the chosen image URL is passed unchanged under the
 * key img.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 選擇messenger分享
 * @param imgUrl 選擇的img url
 */
internal class WindowMessengerShare(
    private val imgUrl: String
) : UserEvent() {
    override val name: String
        get() = "window_messenger_share"

    init {
        this.setParameters(mapOf("img" to imgUrl))
    }
}
