/*
 * Builds the favorites_delete_success event, whose one parameter, amount, is the integer argument
 * rendered as decimal text.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/** 刪除成功後觸發 */
class FavoritesDeleteSuccess(private val amount: Int) : UserEvent() {

    init {
        mapOf(
            "amount" to amount.toString()
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "favorites_delete_success"

}
