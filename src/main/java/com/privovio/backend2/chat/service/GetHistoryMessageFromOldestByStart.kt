package com.privovio.backend2.chat.service

import com.privovio.backend2.base.extension.checkIsSuccessful
import com.privovio.backend2.base.extension.createAuthorizationBearer
import com.privovio.backend2.base.extension.requireBody
import com.privovio.backend2.chat.service.api.gethistorymessage.request.HistroyMessageRequestParam
import com.privovio.backend2.chat.service.api.gethistorymessage.response.Message

/**
 * Get history message.
 *
 * @param isStart true to use [time] as history time, false to use it as future time.
 * @param roomId member room id.
 * @param fetchCount fetch message count. 從 historyTime 或 futureTime 開始抓取
 * @param time 開始時間從哪裡拿
 */
internal suspend fun ChatRoomWebImpl.getHistoryMessageFromOldestByStart(
    isStart: Boolean,
    roomId: Long,
    fetchCount: Int,
    time: Long
): Result<List<Message>> {
    // Any exception from the call or its checks is returned as Result.failure. This calls the
    // oldest endpoint; the latest variant builds the same parameters.
    return try {
        //Get param histroyTime, futureTime
        val param = if (isStart) {
            // With isStart true, time is sent as historyTime. With false, it is sent as
            // futureTime, and the other field keeps its default.
            HistroyMessageRequestParam(
                count = fetchCount,
                historyTime = time
            )
        } else {
            HistroyMessageRequestParam(
                count = fetchCount,
                futureTime = time
            )
        }

        //Get history message from oldest
        val result = chatRoomService.getHistoryMessageOldest(
            authorization = setting.accessToken.createAuthorizationBearer(),
            id = roomId,
            queryMap = param.putQueryMap(mutableMapOf())
        )

        // Null entries in the body are dropped before the list is returned.
        val list = result
            .checkIsSuccessful()
            .requireBody()
            .mapNotNull { it }
        Result.success(list)
    } catch (error: Throwable) {
        Result.failure(error)
    }
}
