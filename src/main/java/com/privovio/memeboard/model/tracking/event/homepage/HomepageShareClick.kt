/*
 * A parameterless tracking event whose name getter always returns homepage_share_click.
 */
package com.privovio.memeboard.model.tracking.event.homepage

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 首頁點擊分享
 */
internal class HomepageShareClick : UserEvent() {
    override val name: String
        get() = "homepage_share_click"
}
