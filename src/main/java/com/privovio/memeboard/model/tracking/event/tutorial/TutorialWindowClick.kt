/*
 * A parameterless tracking event whose name getter always returns tutorial_window_click.
 */
package com.privovio.memeboard.model.tracking.event.tutorial

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 教學點擊window按鈕
 */
internal class TutorialWindowClick : UserEvent() {
    override val name: String
        get() = "tutorial_window_click"
}
