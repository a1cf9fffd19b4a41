/*
 * Gson model of an image-search response: a nullable list of results, each with a position, a
 * source URL, a thumbnail and a title.
 */
package com.privovio.memeboard.model.model.reponsebody

import com.google.gson.annotations.SerializedName

data class ResponseBodyImageSearch(
    @SerializedName("image_results")
    val imageResults: List<ImageResult>?
) {
    data class ImageResult(
        val position: Int,
        @SerializedName("sourceUrl")
        val sourceUrl: String?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        val title: String?
    )
}
