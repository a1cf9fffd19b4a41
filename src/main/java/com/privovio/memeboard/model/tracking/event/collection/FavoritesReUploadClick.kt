/*
 * Parameterless event that only supplies the constant name favorites_re_upload_click to UserEvent.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/** 有失敗的張數, 按重試上傳 */
class FavoritesReUploadClick : UserEvent() {

    override val name: String get() = "favorites_re_upload_click"

}
