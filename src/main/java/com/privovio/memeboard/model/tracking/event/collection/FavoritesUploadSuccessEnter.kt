package com.privovio.memeboard.model.tracking.event.collection

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 收藏 API 狀態回應後，停留於此處
 *
 * @property duration 停留時間
 * @property result 圖片成功、失敗數量 Pair<SuccessCount, FailCount>
 * @property url 圖片網址 List<String>
 */
class FavoritesUploadSuccessEnter(
    private val duration: Long,
    private val result: Pair<Int, Int>,
    private val url: List<String>
) : UserEvent() {

    /**
     * Same format as FavoritesLeave: Pair(2, 0) is sent as "(2, 0)", and duration is sent with no
     * unit conversion.
     */
    init {
        mapOf(
            "duration" to duration.toString(),
            "result" to result.toString(),
            "url" to url.toString()
        ).let {
            setParameters(parameters = it)
        }
    }

    override val name: String get() = "favorites_upload_success_enter"

}
