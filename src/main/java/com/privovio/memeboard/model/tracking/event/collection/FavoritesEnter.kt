/*
 * Builds the favorites_enter event from an image count and a free-form origin string, passing both
 * to setParameters as text under amount and from.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 進入收藏功能點選
 *
 * @property amount 收藏圖片數量
 * @property from 來自何處 homepage、ig_full<ig快捷 畫面>、single_image_full<其他一般圖片分享>、window_favorites<windows快捷 畫面>
 */
class FavoritesEnter(
    private val amount: Int,
    private val from: String
) : UserEvent() {

    init {
        mapOf(
            "amount" to amount.toString(),
            "from" to from
        ).let {
            setParameters(parameters = it)
        }
    }

    override val name: String get() = "favorites_enter"

    /**
     * The constructor takes a plain String, so this enum only supplies values; for example,
     * INSTAGRAM.operation is ig_full.
     */
    enum class CollectionFrom(
        /**
         * 來自何處
         */
        val operation: String
    ) {
        HOMEPAGE("homepage"), INSTAGRAM("ig_full"), GENERAL_IMAGE_SHARE("single_image_full"), WINDOW_FAVORITES("window_favorites")
    }

}
