/*
 * A parameterless tracking event whose name getter always returns homepage_rating_click.
 */
package com.privovio.memeboard.model.tracking.event.homepage

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 首頁點擊評分
 */
internal class HomepageRatingClick : UserEvent() {
    override val name: String
        get() = "homepage_rating_click"
}
