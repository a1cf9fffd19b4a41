/*
 * A parameterless tracking event whose name is always app_open.
 */
package com.privovio.memeboard.model.tracking.event.other

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 開啟app
 */
internal class AppOpen : UserEvent() {
    override val name: String
        get() = "app_open"
}
