package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 按離開確認後離開收藏
 *
 * @property duration 停留時間
 * @property result 圖片成功、失敗數量 Pair<SuccessCount, FailCount>
 * @property url 圖片網址 List<String>
 */
class FavoritesLeave(
    private val duration: Long,
    private val result: Pair<Int, Int>,
    private val url: List<String>
) : UserEvent() {

    /**
     * Kotlin toString formats the values: Pair(3, 1) is sent as "(3, 1)", and listOf("a", "b") as
     * "[a, b]".
     */
    init {
        mapOf(
            "duration" to duration.toString(),
            "result" to result.toString(),
            "url" to url.toString()
        ).let {
            setParameters(it)
        }
    }

    override val name: String get() = "favorites_leave"

}
