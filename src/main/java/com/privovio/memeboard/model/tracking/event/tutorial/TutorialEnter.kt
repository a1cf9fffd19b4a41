/*
 * A parameterless tracking event whose name getter always returns tutorial_enter.
 */
package com.privovio.memeboard.model.tracking.event.tutorial

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 進入教學介面
 */
internal class TutorialEnter : UserEvent() {
    override val name: String
        get() = "tutorial_enter"
}
