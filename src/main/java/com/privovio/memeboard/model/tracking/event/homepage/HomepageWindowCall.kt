/*
 * A parameterless tracking event whose name getter always returns homepage_window_call.
 */
package com.privovio.memeboard.model.tracking.event.homepage

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 首頁叫出window
 */
internal class HomepageWindowCall : UserEvent() {
    override val name: String
        get() = "homepage_window_call"
}
