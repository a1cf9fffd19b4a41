/*
 * A parameterless tracking event whose name getter always returns permission_media_reset_click.
 */
package com.privovio.memeboard.model.tracking.event.permission

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 點擊重置媒體權限
 */
internal class PermissionMediaResetClick : UserEvent() {
    override val name: String
        get() = "permission_media_reset_click"
}
