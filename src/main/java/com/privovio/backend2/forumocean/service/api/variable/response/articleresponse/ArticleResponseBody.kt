/*
 * A sealed set of seven article response kinds, UnknownArticleResponseBody among them, so a when
 * over ArticleResponseBody needs no else branch. None of the subclasses declares a property.
 */
package com.privovio.backend2.forumocean.service.api.variable.response.articleresponse

sealed class ArticleResponseBody {
    class GeneralArticleResponseBody : ArticleResponseBody()
    class GroupArticleResponseBody : ArticleResponseBody()
    class QuestionArticleResponseBody : ArticleResponseBody()
    class NewsArticleResponseBody : ArticleResponseBody()
    class SharedArticleResponseBody : ArticleResponseBody()
    class SignalArticleResponseBody : ArticleResponseBody()
    class UnknownArticleResponseBody : ArticleResponseBody()
}
