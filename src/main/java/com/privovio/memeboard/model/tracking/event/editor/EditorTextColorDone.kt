/*
 * Builds editor_text_color_done using the same color key and decimal encoding as
 * EditorTextColorClick, so the two can be paired.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 顏色被選取完成
 * @property color 顏色 int
 */
class EditorTextColorDone(private val color: Int): UserEvent() {

    init {
        mapOf(
            "color" to color.toString()
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "editor_text_color_done"
}
