/*
 * Parameterless event; it only returns the fixed name editor_crop_cancel.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/** 按下取消裁圖 */
class EditorCropCancel: UserEvent() {
    override val name: String get() = "editor_crop_cancel"
}
