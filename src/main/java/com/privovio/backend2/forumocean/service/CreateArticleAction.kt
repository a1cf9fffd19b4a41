/*
 * Creates an article on the forum service and returns the parsed CreateArticleResponseBody. The
 * body's subtype picks the branch, and the access token from setting becomes the bearer header.
 * Any thrown error comes back as a failed Result.
 */
package com.privovio.backend2.forumocean.service

import com.privovio.backend2.base.extension.checkResponseBody
import com.privovio.backend2.base.extension.createAuthorizationBearer
import com.privovio.backend2.forumocean.service.api.article.create.CreateArticleResponseBody
import com.privovio.backend2.forumocean.service.api.article.create.variable.Content

internal suspend fun ForumOceanWebImpl.createArticleAction(
    body: Content.Article,
): Result<CreateArticleResponseBody> {
    return runCatching {
        // The when has no else branch, so a new Content.Article subtype needs its own branch here.
        // Each branch passes body smart-cast to its subtype.
        val response = when (body) {
            is Content.Article.General -> this.service.createArticle(
                authorization = setting.accessToken.createAuthorizationBearer(),
                body = body
            )

            is Content.Article.Group -> this.service.createArticle(
                authorization = setting.accessToken.createAuthorizationBearer(),
                body = body
            )

            is Content.Article.Shared -> this.service.createArticle(
                authorization = setting.accessToken.createAuthorizationBearer(),
                body = body
            )
        }
        response.checkResponseBody(jsonParser)
    }
}
