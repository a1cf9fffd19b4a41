/*
 * Builds editor_done_click; the imgUrl argument is sent under the key img, not url or imgUrl.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 點完成
 * @property imgUrl 圖片 url
 */
class EditorDoneClick(private val imgUrl: String): UserEvent() {

    init {
        mapOf(
            "img" to imgUrl
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "editor_done_click"
}
