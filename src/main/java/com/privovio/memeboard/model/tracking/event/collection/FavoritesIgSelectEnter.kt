/*
 * Builds the favorites_ig_select_enter event; the init block hands setParameters a one-entry map
 * of amount to its decimal string.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/** 進入 IG 快捷選擇 */
class FavoritesIgSelectEnter(private val amount: Int) : UserEvent() {

    init {
        mapOf(
            "amount" to amount.toString()
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "favorites_ig_select_enter"

}
