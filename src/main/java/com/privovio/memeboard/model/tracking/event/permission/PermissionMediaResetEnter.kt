/*
 * A parameterless tracking event whose name getter always returns permission_media_reset_enter.
 */
package com.privovio.memeboard.model.tracking.event.permission

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 進入重置媒體權限window
 */
internal class PermissionMediaResetEnter : UserEvent() {
    override val name: String
        get() = "permission_media_reset_enter"
}
