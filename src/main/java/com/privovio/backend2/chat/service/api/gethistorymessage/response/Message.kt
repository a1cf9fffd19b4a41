/*
 * One chat message as Gson reads it; any key missing from the JSON leaves its field null.
 */
package com.privovio.backend2.chat.service.api.gethistorymessage.response

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("id") val id: Long?,
    @SerializedName("content") val content: String?,
    @SerializedName("createTime") val createTime: Long?
)
