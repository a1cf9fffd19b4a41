/*
 * Carries no parameters; only the name editor_crop_done is overridden.
 */
package com.privovio.memeboard.model.tracking.event.editor

import com.privovio.memeboard.model.tracking.UserEvent

/** 完成裁圖 */
class EditorCropDone: UserEvent() {
    override val name: String get() = "editor_crop_done"
}
