/*
 * Builds editor_text_bg_click, sending the color Int under bg_color as signed decimal text, so -1
 * becomes "-1".
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 背景框選取
 * @property color 顏色
 */
class EditorTextBgClick(private val color: Int): UserEvent() {

    init {
        mapOf(
            "bg_color" to color.toString()
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "editor_text_bg_click"
}
