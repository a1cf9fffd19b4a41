/*
 * Has no properties or methods; an instance holds no data.
 */
package com.privovio.backend2.forumocean.service.api.article.update

class UpdateArticleHelper
