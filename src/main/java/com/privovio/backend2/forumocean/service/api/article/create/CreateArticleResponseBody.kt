/*
 * Result of creating an article; articleId is null when the JSON lacks it.
 */
package com.privovio.backend2.forumocean.service.api.article.create

import com.google.gson.annotations.SerializedName

data class CreateArticleResponseBody(
    @SerializedName("articleId") val articleId: Long?
)
