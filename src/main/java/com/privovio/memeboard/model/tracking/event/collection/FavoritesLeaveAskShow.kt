package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/** 若還在上傳中, 點選上一頁後跳提示, 要等待中完成 or 放棄 */
class FavoritesLeaveAskShow : UserEvent() {

    /**
     * This event carries no parameters, so the event name alone records the prompt.
     */
    override val name: String get() = "favorites_leave_ask_show"

}
