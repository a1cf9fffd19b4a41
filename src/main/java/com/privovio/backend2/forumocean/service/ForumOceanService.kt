/*
 * Retrofit interface that posts new articles, with all three overloads sending to
 * api/Article/Create. The overload is chosen by the body's static type, and the Gson converter
 * writes that class's fields: text alone for General, text with groupId for Group, or text with
 * sharedId for Shared. Each returns the raw Response, so a caller can pass it to
 * checkResponseBody.
 */
package com.privovio.backend2.forumocean.service

import com.privovio.backend2.forumocean.service.api.article.create.CreateArticleResponseBody
import com.privovio.backend2.forumocean.service.api.article.create.variable.Content
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ForumOceanService {

    @POST("api/Article/Create")
    suspend fun createArticle(
        @Header("Authorization") authorization: String,
        @Body body: Content.Article.General
    ): Response<CreateArticleResponseBody>

    @POST("api/Article/Create")
    suspend fun createArticle(
        @Header("Authorization") authorization: String,
        @Body body: Content.Article.Group
    ): Response<CreateArticleResponseBody>

    @POST("api/Article/Create")
    suspend fun createArticle(
        @Header("Authorization") authorization: String,
        @Body body: Content.Article.Shared
    ): Response<CreateArticleResponseBody>
}
