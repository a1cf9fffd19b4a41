/*
 * Tracking event named notification_share_click; at construction its title is handed to
 * setParameters under the key title, unchanged.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 點擊分享通知
 * @param title 點擊的title
 */
internal class NotificationShareClick(
    private val title: String
) : UserEvent() {
    override val name: String
        get() = "notification_share_click"

    init {
        this.setParameters(mapOf("title" to title))
    }
}
