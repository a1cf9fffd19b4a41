/*
 * A parameterless tracking event whose name getter always returns permission_window_set.
 */
package com.privovio.memeboard.model.tracking.event.permission

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 成功設定window權限
 */
internal class PermissionWindowSet : UserEvent() {
    override val name: String
        get() = "permission_window_set"
}
