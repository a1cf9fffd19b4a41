/*
 * A parameterless tracking event whose name getter always returns tutorial_meme_click.
 */
package com.privovio.memeboard.model.tracking.event.tutorial

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 教學點擊梗圖
 */
internal class TutorialMemeClick : UserEvent() {
    override val name: String
        get() = "tutorial_meme_click"
}
