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
internal suspend fun ChatRoomWebImpl.getHistoryMessageFromLatestByStart(
    isStart: Boolean,
    roomId: Long,
    fetchCount: Int,
    time: Long
): Result<List<Message>> {
    // Every exception from building the request, the call or the result checks comes back as
    // Result.failure and is not rethrown.
    return try {
        val isHistory = isStart

        //Get param histroyTime, futureTime
        val param = if (isHistory) {
            // Only historyTime is given here; futureTime keeps whatever default the parameter
            // class has.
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

        //Get history message from latest
        val result = chatRoomService.getHistoryMessageLatest(
            authorization = setting.accessToken.createAuthorizationBearer(),
            id = roomId,
            queryMap = param.putQueryMap(mutableMapOf())
        )

        // Null entries in the body are dropped, so the returned list never holds null.
        val list = result
            .checkIsSuccessful()
            .requireBody()
            .mapNotNull { it }
        Result.success(list)
    } catch (error: Throwable) {
        Result.failure(error)
    }
}
