/*
 * Parameterless event; it only overrides name to return favorites_leave_continue.
 */
package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/** 按繼續後可以關閉 */
class FavoritesLeaveContinue : UserEvent() {

    override val name: String get() = "favorites_leave_continue"

}
