/*
 * A parameterless tracking event whose name getter always returns window_open.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 開啟window
 */
internal class WindowOpen : UserEvent() {
    override val name: String
        get() = "window_open"
}
