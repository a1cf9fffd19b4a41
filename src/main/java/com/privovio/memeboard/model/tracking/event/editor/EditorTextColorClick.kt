/*
 * Builds editor_text_color_click with one parameter, color, the Int rendered by toString, so 0 is
 * sent as "0".
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 顏色框被點選
 * @property color 顏色值
 */
class EditorTextColorClick(private val color: Int): UserEvent() {

    init {
        mapOf(
            "color" to color.toString()
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "editor_text_color_click"
}
