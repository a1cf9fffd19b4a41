/*
 * Builds editor_text_edit; the text being edited goes to setParameters verbatim under content, the
 * same key the other text events use.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 點選內容，進入編輯狀態
 * @property content 文字內容
 */
class EditorTextEdit(private val content: String): UserEvent() {

    init {
        mapOf(
            "content" to content
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "editor_text_edit"
}
