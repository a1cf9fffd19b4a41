/*
 * Builds editor_text_bg_done with the same bg_color key and signed decimal encoding as
 * EditorTextBgClick, so 255 is sent as "255".
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 背景框完成
 * @property color 顏色
 */
class EditorTextBgDone(private val color: Int): UserEvent() {

    init {
        mapOf(
            "bg_color" to color.toString()
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "editor_text_bg_done"
}
