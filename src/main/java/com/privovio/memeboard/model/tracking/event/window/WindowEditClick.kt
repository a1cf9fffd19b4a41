/*
 * Tracking event named window_edit_click; the image URL goes under the shorter key img, not
 * imgUrl.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 點擊編輯按鈕
 * @param imgUrl 選擇的img url
 */
internal class WindowEditClick(
    private val imgUrl: String
) : UserEvent() {
    override val name: String
        get() = "window_edit_click"

    init {
        this.setParameters(mapOf("img" to imgUrl))
    }
}
