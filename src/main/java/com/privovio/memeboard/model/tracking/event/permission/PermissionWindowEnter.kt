/*
 * A parameterless tracking event whose name getter always returns permission_window_enter.
 */
package com.privovio.memeboard.model.tracking.event.permission

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 進入重置權限window
 */
internal class PermissionWindowEnter : UserEvent() {
    override val name: String
        get() = "permission_window_enter"
}
