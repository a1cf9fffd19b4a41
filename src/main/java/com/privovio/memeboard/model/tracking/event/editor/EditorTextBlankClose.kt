/*
 * Builds editor_text_blank_close from two Ints, sent as decimal text under color and bg_color; the
 * bg_color key matches the other background events.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 在主畫面空白關閉時
 * @property color 顏色 int
 * @property bgColor 背景顏色 int
 */
class EditorTextBlankClose(private val color: Int, private val bgColor: Int): UserEvent() {

    init {
        mapOf(
            "color" to color.toString(),
            "bg_color" to bgColor.toString()
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "editor_text_blank_close"
}
