/*
 * Request bodies for posting: Article subtypes for general, group and shared posts, and a
 * Question. Because the hierarchy is sealed, a when over Content or Article covers every case
 * without an else.
 */
package com.privovio.backend2.forumocean.service.api.article.create.variable

import com.google.gson.annotations.SerializedName

sealed class Content {

    sealed class Article : Content() {
        data class General(
            @SerializedName("text") val text: String
        ) : Article()

        data class Group(
            @SerializedName("groupId") val groupId: Long,
            @SerializedName("text") val text: String
        ) : Article()

        /**
         * sharedId is written next to text in the JSON body.
         */
        data class Shared(
            @SerializedName("sharedId") val sharedId: Long,
            @SerializedName("text") val text: String
        ) : Article()
    }

    data class Question(
        @SerializedName("text") val text: String
    ) : Content()
}
