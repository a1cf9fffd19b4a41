/*
 * Parameterless event whose only override returns editor_discard_click as the name.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/** 點取消 */
class EditorDiscardClick: UserEvent() {
    override val name: String get() = "editor_discard_click"
}
