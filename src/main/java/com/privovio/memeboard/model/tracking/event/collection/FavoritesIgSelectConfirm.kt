/*
 * Builds the favorites_ig_select_confirm event carrying one parameter, amount, the given integer
 * turned into decimal text, so 3 becomes "3".
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/** 點選 IG 快捷選擇完成 */
class FavoritesIgSelectConfirm(private val amount: Int) : UserEvent() {

    init {
        mapOf(
            "amount" to amount.toString()
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "favorites_ig_select_confirm"

}
