/*
 * Parameterless editor event whose only behaviour is the constant name editor_add_text_click.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/** 按加入文字 */
class EditorAddTextClick: UserEvent() {
    override val name: String get() = "editor_add_text_click"
}
