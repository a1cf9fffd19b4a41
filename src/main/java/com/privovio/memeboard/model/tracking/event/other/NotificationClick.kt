/*
 * A parameterless tracking event whose name getter always returns notification_click.
 */
package com.privovio.memeboard.model.tracking.event.other

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 點擊通知
 */
internal class NotificationClick: UserEvent() {
    override val name: String
        get() = "notification_click"
}
