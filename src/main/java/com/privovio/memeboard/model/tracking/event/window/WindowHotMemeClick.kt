/*
 * A parameterless tracking event whose name getter always returns window_hot_meme_click.
 */
package com.privovio.memeboard.model.tracking.event.window

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 選取熱門梗圖
 */
internal class WindowHotMemeClick: UserEvent() {
    override val name: String
        get() = "window_hot_meme_click"
}
