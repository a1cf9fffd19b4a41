/*
 * Builds favorites_upload_select_enter with a single from parameter taken from the nested enum's
 * operation string.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * @property from 來自何處
 */
class FavoritesUploadSelectEnter(
    private val from: UploadFrom
) : UserEvent() {

    init {
        mapOf(
            "from" to from.operation
        ).let {
            setParameters(parameters = it)
        }
    }

    override val name: String get() = "favorites_upload_select_enter"

    /**
     * This UploadFrom is separate from FavoritesUploadEnter.UploadFrom; RIGHT_TOP_CLICK is sent as
     * right_top_click.
     */
    enum class UploadFrom(
        /**
         * 來自何處
         */
        val operation: String
    ) {
        BLANK_CENTER_CLICK("blank_center_click"), RIGHT_TOP_CLICK("right_top_click")
    }

}
