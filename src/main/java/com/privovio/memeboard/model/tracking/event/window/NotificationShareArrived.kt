/*
 * Tracking event named notification_share_arrived; at construction its title is handed to
 * setParameters under the key title, unchanged.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 收到分享通知
 * @param title 通知資訊
 */
internal class NotificationShareArrived(
    private val title: String
) : UserEvent() {
    override val name: String
        get() = "notification_share_arrived"

    init {
        this.setParameters(mapOf("title" to title))
    }
}
