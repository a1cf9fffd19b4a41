/*
 * Builds editor_text_done, passing the finished text unchanged to setParameters under the content
 * key shared with the other text events.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 完成
 * @property content 文字內容
 */
class EditorTextDone(private val content: String): UserEvent() {

    init {
        mapOf(
            "content" to content
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "editor_text_done"
}
