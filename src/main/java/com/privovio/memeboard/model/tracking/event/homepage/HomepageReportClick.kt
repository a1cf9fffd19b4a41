/*
 * A parameterless tracking event whose name getter always returns homepage_report_click.
 */
package com.privovio.memeboard.model.tracking.event.homepage

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 首頁點擊回報
 */
internal class HomepageReportClick : UserEvent() {
    override val name: String
        get() = "homepage_report_click"
}
