/*
 * A parameterless tracking event whose name getter always returns homepage_line_community_click.
 */
package com.privovio.memeboard.model.tracking.event.homepage

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 首頁點擊line加入社群
 */
internal class HomepageLineCommunityClick : UserEvent() {
    override val name: String
        get() = "homepage_line_community_click"
}
