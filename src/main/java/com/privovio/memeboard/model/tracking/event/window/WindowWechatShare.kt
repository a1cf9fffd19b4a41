/*
 * Tracking event named window_wechat_share; the image URL goes under the shorter key img, not
 * imgUrl.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 選擇微信分享
 * @param imgUrl 選擇的img url
 */
internal class WindowWechatShare(
    private val imgUrl: String
) : UserEvent() {
    override val name: String
        get() = "window_wechat_share"

    init {
        this.setParameters(mapOf("img" to imgUrl))
    }
}
