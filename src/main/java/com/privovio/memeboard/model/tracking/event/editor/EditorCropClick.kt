/*
 * Parameterless event that supplies just the constant name editor_crop_click.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/** 按下編輯裁圖 */
class EditorCropClick: UserEvent() {
    override val name: String get() = "editor_crop_click"
}
