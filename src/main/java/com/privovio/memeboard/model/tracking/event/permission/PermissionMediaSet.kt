/*
 * A parameterless tracking event whose name getter always returns permission_media_set.
 */
package com.privovio.memeboard.model.tracking.event.permission

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 成功設定媒體權限
 */
internal class PermissionMediaSet : UserEvent() {
    override val name: String
        get() = "permission_media_set"
}
