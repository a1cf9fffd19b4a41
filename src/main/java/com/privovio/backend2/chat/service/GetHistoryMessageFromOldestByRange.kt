package com.privovio.backend2.chat.service

import com.privovio.backend2.base.extension.checkIsSuccessful
import com.privovio.backend2.base.extension.createAuthorizationBearer
import com.privovio.backend2.base.extension.requireBody
import com.privovio.backend2.chat.service.api.gethistorymessage.request.HistroyMessageRequestParam
import com.privovio.backend2.chat.service.api.gethistorymessage.response.Message

/**
 * Get history message by range and oldest.
 *
 * @param fetchCount fetch message count. 從 historyTime 或 futureTime 開始抓取
 * @param startTime range start time.
 * @param endTime range end time.
 * @param roomId member room id.
 */
internal suspend fun ChatRoomWebImpl.getHistoryMessageFromOldestByRange(
    fetchCount: Int,
    startTime: Long,
    endTime: Long,
    roomId: Long
): Result<List<Message>> {
    // Any exception from the call or its checks is returned as Result.failure. startTime goes in
    // as historyTime and endTime as futureTime, in one request.
    return try {
        //Get param histroyTime, futureTime
        val param = HistroyMessageRequestParam(
            count = fetchCount,
            historyTime = startTime,
            futureTime = endTime
        )

        //Get history message from oldest
        val result = chatRoomService.getHistoryMessageOldest(
            authorization = setting.accessToken.createAuthorizationBearer(),
            id = roomId,
            queryMap = param.putQueryMap(mutableMapOf())
        )

        // Null entries are dropped, so the list never contains null.
        val list = result
            .checkIsSuccessful()
            .requireBody()
            .mapNotNull { it }
        Result.success(list)
    } catch (error: Throwable) {
        Result.failure(error)
    }
}
