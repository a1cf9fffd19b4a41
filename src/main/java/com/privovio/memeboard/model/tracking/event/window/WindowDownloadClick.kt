/*
 * Tracking event named window_download_click; the image URL goes under the shorter key img, not
 * imgUrl.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 選擇下載
 * @param imgUrl 選擇的img url
 */
internal class WindowDownloadClick(
    private val imgUrl: String
) : UserEvent() {
    override val name: String
        get() = "window_download_click"

    init {
        this.setParameters(mapOf("img" to imgUrl))
    }
}
