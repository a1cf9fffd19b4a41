/*
 * A parameterless tracking event whose name getter always returns permission_media_enter.
 */
package com.privovio.memeboard.model.tracking.event.permission

import com.privovio.memeboard.model.tracking.UserEvent

//進入媒體權限不足window
internal class PermissionMediaEnter : UserEvent() {
    override val name: String
        get() = "permission_media_enter"
}
