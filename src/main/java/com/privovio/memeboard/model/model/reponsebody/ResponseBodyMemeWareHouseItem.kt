/*
 * Gson model of one meme item with nested author, contest and creation time. Where @SerializedName
 * is given it maps a JSON key to a differently named field, and the other fields match keys by
 * name.
 */
package com.privovio.memeboard.model.model.reponsebody

import com.google.gson.annotations.SerializedName

data class ResponseBodyMemeWareHouseItem(
    val author: Author?,
    val contest: Contest?,
    val created_at: CreatedTime?,
    val hashtag: String?,
    val id: Int?,
    @SerializedName("pageview")
    val pageView: Int?,
    val src: String?,
    val title: String?,
    val total_like_count: Int?,
    val url: String?
) {
    data class Author(
        val id: Int?,
        val name: String?
    )

    data class Contest(
        val id: Int?,
        val name: String?
    )

    data class CreatedTime(
        @SerializedName("date_time_string")
        val dateTimeString: String?,
        val timestamp: Int?
    )
}
