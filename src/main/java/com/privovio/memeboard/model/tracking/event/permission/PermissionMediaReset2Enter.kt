/*
 * A parameterless tracking event whose name getter always returns permission_media_reset2_enter.
 */
package com.privovio.memeboard.model.tracking.event.permission

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 進入重置媒體權限window2
 */
internal class PermissionMediaReset2Enter : UserEvent() {
    override val name: String
        get() = "permission_media_reset2_enter"
}
