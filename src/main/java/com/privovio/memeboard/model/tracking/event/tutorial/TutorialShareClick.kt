/*
 * A parameterless tracking event whose name getter always returns tutorial_share_click.
 */
package com.privovio.memeboard.model.tracking.event.tutorial

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 教學點擊分享按鈕
 */
internal class TutorialShareClick : UserEvent() {
    override val name: String
        get() = "tutorial_share_click"
}
