/*
 * A parameterless tracking event whose name getter always returns homepage_enter.
 */
package com.privovio.memeboard.model.tracking.event.homepage

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 進入首頁
 */
internal class HomepageEnter : UserEvent() {
    override val name: String
        get() = "homepage_enter"
}
