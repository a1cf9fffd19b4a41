/*
 * Builds editor_text_delete and sends the deleted text verbatim under content, with no trimming or
 * length limit applied here.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 點整個刪除
 * @property content 要刪除的內容
 */
class EditorTextDelete(private val content: String): UserEvent() {

    init {
        mapOf(
            "content" to content
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "editor_text_delete"
}
