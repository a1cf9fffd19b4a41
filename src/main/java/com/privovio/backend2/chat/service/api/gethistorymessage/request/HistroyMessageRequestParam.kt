/*
 * Builds a history-message query: count is always sent, each time only when it is set.
 */
package com.privovio.backend2.chat.service.api.gethistorymessage.request

/**
 * A time left null is not sent.
 */
data class HistroyMessageRequestParam(
    val count: Int,
    val historyTime: Long? = null,
    val futureTime: Long? = null
) {
    /**
     * Writes into the given map and returns it, so other keys stay; count 20 with historyTime 5
     * gives {count=20, historyTime=5}.
     */
    fun putQueryMap(queryMap: MutableMap<String, String>): Map<String, String> {
        queryMap["count"] = count.toString()
        historyTime?.let { queryMap["historyTime"] = it.toString() }
        futureTime?.let { queryMap["futureTime"] = it.toString() }
        return queryMap
    }
}
