/*
 * Parameterless event; its whole behaviour is returning the constant name
 * favorites_upload_end_click.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/** 獲取上傳清單 api 回應後，按結束上傳 */
class FavoritesUploadEndClick : UserEvent() {

    override val name: String get() = "favorites_upload_end_click"

}
