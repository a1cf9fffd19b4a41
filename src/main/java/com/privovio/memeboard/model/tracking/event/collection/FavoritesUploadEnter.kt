/*
 * Builds favorites_upload_enter from an image count and an UploadFrom, sending the enum's from
 * string under the key from.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * API 成功或失敗皆會回到此畫面
 *
 * @property amount 收藏圖片數量
 * @property uploadFrom 來自何處
 */
class FavoritesUploadEnter(
    private val amount: Int,
    private val uploadFrom: UploadFrom
) : UserEvent() {

    init {
        mapOf(
            "amount" to amount.toString(),
            "from" to uploadFrom.from
        ).let {
            setParameters(parameters = it)
        }
    }

    override val name: String get() = "favorites_upload_enter"

    /**
     * Renaming a constant does not change what is sent: UPLOAD is still recorded as upload.
     */
    enum class UploadFrom(
        /**
         * 來自何處
         */
        val from: String
    ) {
        SHARE_IG("share_ig"),
        /** 其他一般圖片分享 */
        SHARE("share"),
        /** 點選選圖上傳 */
        UPLOAD("upload")
    }

}
