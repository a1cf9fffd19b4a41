/*
 * Retrofit interface for the Latest and Oldest message pages of one chat room. Each call takes the
 * Authorization header as a full value, such as createAuthorizationBearer builds, the room id in
 * the path, and a query map like HistroyMessageRequestParam.putQueryMap fills.
 */
package com.privovio.backend2.chat.service

import com.privovio.backend2.chat.service.api.gethistorymessage.response.Message
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ChatRoomService {

    /**
     * Entries of the returned list may be null, so callers must skip them.
     */
    @GET("chat/api/ChatRoom/{id}/Message/Latest")
    suspend fun getHistoryMessageLatest(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long,
        @QueryMap queryMap: Map<String, String>
    ): Response<List<Message?>>

    @GET("chat/api/ChatRoom/{id}/Message/Oldest")
    suspend fun getHistoryMessageOldest(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long,
        @QueryMap queryMap: Map<String, String>
    ): Response<List<Message?>>
}
