/*
 * A parameterless tracking event whose name getter always returns tutorial_homepage_click.
 */
package com.privovio.memeboard.model.tracking.event.tutorial

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 教學點擊homepage按鈕
 */
internal class TutorialHomepageClick : UserEvent() {
    override val name: String
        get() = "tutorial_homepage_click"
}
