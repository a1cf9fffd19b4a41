/*
 * Declares the suspend operations a forum client uses for articles, comments, reactions, groups
 * and their members, follows, blocks, official-channel subscriptions, votes, collections and
 * reports. Every operation wraps its outcome in a Kotlin Result, so callers branch on success or
 * failure instead of catching exceptions, and actions with nothing to return yield Result<Unit>.
 * Articles are read through one getter per kind, each returning its own ArticleResponseBody
 * subtype for the same Long id. The paged member and reaction queries default to starting at zero
 * and asking for Int.MAX_VALUE items.
 */
package com.privovio.backend2.forumocean.service

import com.privovio.backend2.forumocean.service.api.article.create.CreateArticleResponseBody
import com.privovio.backend2.forumocean.service.api.article.create.variable.Content
import com.privovio.backend2.forumocean.service.api.article.createquestion.CreateQuestionResponseBody
import com.privovio.backend2.forumocean.service.api.article.update.UpdateArticleHelper
import com.privovio.backend2.forumocean.service.api.channel.channelname.ChannelNameBuilder
import com.privovio.backend2.forumocean.service.api.channel.getmemberstatistics.GetMemberStatisticsResponseBody
import com.privovio.backend2.forumocean.service.api.comment.create.CreateCommentResponseBody
import com.privovio.backend2.forumocean.service.api.comment.update.UpdateCommentHelper
import com.privovio.backend2.forumocean.service.api.group.create.CreateGroupResponseBody
import com.privovio.backend2.forumocean.service.api.group.getapprovals.GroupPendingApproval
import com.privovio.backend2.forumocean.service.api.group.getmember.GroupMember
import com.privovio.backend2.forumocean.service.api.group.getmemberjoinanygroups.GetMemberJoinAnyGroupsResponseBody
import com.privovio.backend2.forumocean.service.api.group.update.UpdateGroupRequestBody
import com.privovio.backend2.forumocean.service.api.official.get.OfficialChannelInfo
import com.privovio.backend2.forumocean.service.api.officialsubscriber.getofficialsubscribedcount.GetOfficialSubscribedCountResponseBody
import com.privovio.backend2.forumocean.service.api.officialsubscriber.getsubscribedcount.GetSubscribedCountResponseBody
import com.privovio.backend2.forumocean.service.api.report.create.ReasonType
import com.privovio.backend2.forumocean.service.api.support.ChannelIdAndMemberId
import com.privovio.backend2.forumocean.service.api.variable.request.GroupPosition
import com.privovio.backend2.forumocean.service.api.variable.request.ReactionType
import com.privovio.backend2.forumocean.service.api.variable.request.mediatype.MediaType
import com.privovio.backend2.forumocean.service.api.variable.response.articleresponse.ArticleResponseBody
import com.privovio.backend2.forumocean.service.api.variable.response.commentresponse.CommentResponseBody
import com.privovio.backend2.forumocean.service.api.variable.response.groupresponse.GroupResponseBody
import com.privovio.backend2.forumocean.service.api.variable.response.interactive.ReactionInfo
import com.privovio.backend2.forumocean.service.api.vote.get.VoteInfo

/**
 * 論壇相關 API.
 */
interface ForumOceanWeb {
    /**
     * The seven get*Article methods share the articleId parameter and differ only in the
     * ArticleResponseBody subtype they return, so the caller picks the one matching the kind it
     * expects.
     */
    suspend fun getArticle(
        articleId: Long
    ): Result<ArticleResponseBody.GeneralArticleResponseBody>

    suspend fun getGroupArticle(
        articleId: Long
    ): Result<ArticleResponseBody.GroupArticleResponseBody>

    suspend fun getQuestionArticle(
        articleId: Long
    ): Result<ArticleResponseBody.QuestionArticleResponseBody>

    suspend fun getNewsArticle(
        articleId: Long
    ): Result<ArticleResponseBody.NewsArticleResponseBody>

    suspend fun getSharedArticle(
        articleId: Long
    ): Result<ArticleResponseBody.SharedArticleResponseBody>

    suspend fun getSignalArticle(
        articleId: Long
    ): Result<ArticleResponseBody.SignalArticleResponseBody>

    suspend fun getUnknownArticle(
        articleId: Long
    ): Result<ArticleResponseBody.UnknownArticleResponseBody>

    /**
     * Each ChannelNameBuilder names one channel to read from, and weight and count are passed
     * along with them. Every article comes back typed as UnknownArticleResponseBody whatever its
     * kind.
     */
    suspend fun getChannelsArticleByWeight(
        channelNameBuilderList: List<ChannelNameBuilder>,
        weight: Long,
        count: Int
    ): Result<List<ArticleResponseBody.UnknownArticleResponseBody>>

    /**
     * Takes any Content.Article subtype; createArticleAction handles General, Group and Shared and
     * reads the result from the response body. Questions go through createQuestion with
     * Content.Question instead.
     */
    suspend fun createArticle(body: Content.Article): Result<CreateArticleResponseBody>

    suspend fun createQuestion(body: Content.Question): Result<CreateQuestionResponseBody>

    /**
     * Changes arrive as an UpdateArticleHelper rather than a full article body, and success
     * carries no data.
     */
    suspend fun updateArticle(
        articleId: Long,
        updateHelper: UpdateArticleHelper
    ): Result<Unit>

    suspend fun deleteArticle(articleId: Long): Result<Unit>

    /**
     * Group articles are removed through this separate call rather than through deleteArticle.
     */
    suspend fun deleteGroupArticle(articleId: Long): Result<Unit>

    suspend fun pinArticle(articleId: Long): Result<Unit>

    suspend fun unpinArticle(articleId: Long): Result<Unit>

    suspend fun createArticleInterest(articleId: Long): Result<Unit>

    suspend fun createArticleDonate(articleId: Long, donateValue: Int): Result<Unit>

    /**
     * The returned map has Long keys and Int values, matching the Int donateValue accepted by
     * createArticleDonate.
     */
    suspend fun getArticleDonate(articleId: Long): Result<Map<Long, Int>>

    suspend fun deleteArticleReaction(articleId: Long): Result<Unit>

    /**
     * getMemberIds and getChannelIds are opposite lookups, one from channel ids to members and the
     * other from member ids to channels. Both answer with ChannelIdAndMemberId pairs.
     */
    suspend fun getMemberIds(channelIdList: List<Long>): Result<List<ChannelIdAndMemberId>>

    suspend fun getChannelIds(memberIdList: List<Long>): Result<List<ChannelIdAndMemberId>>

    suspend fun getMemberStatistics(memberIdList: List<Long>): Result<List<GetMemberStatisticsResponseBody>>

    suspend fun getOfficials(officialIds: List<Long>): Result<List<OfficialChannelInfo>>

    suspend fun getOfficialSubscribedCount(officialId: Long): Result<GetOfficialSubscribedCountResponseBody>

    /**
     * isAgree settles one member's pending entry in groupId either way; getApprovals lists the
     * entries still pending.
     */
    suspend fun approval(
        groupId: Long,
        memberId: Long,
        isAgree: Boolean,
    ): Result<Unit>

    /**
     * block and unblock pair with getBlockingList and getBlockers, which return member ids as
     * Long.
     */
    suspend fun block(memberId: Long): Result<Unit>

    suspend fun unblock(memberId: Long): Result<Unit>

    /**
     * 獲取用戶封鎖的list
     */
    suspend fun getBlockingList(): Result<List<Long>>

    /**
     * 獲取封鎖用戶的list
     */
    suspend fun getBlockers(): Result<List<Long>>

    suspend fun createGroup(groupName: String): Result<CreateGroupResponseBody>

    /**
     * Sets the role of memberId in groupId to the given GroupPosition; transferGroup and kick are
     * separate calls.
     */
    suspend fun changeGroupMemberPosition(
        groupId: Long,
        memberId: Long,
        position: GroupPosition,
    ): Result<Unit>

    /**
     * position is typed Any?, so the interface puts no limit on what is passed, and null is
     * accepted.
     */
    suspend fun createComment(
        articleId: Long,
        text: String,
        multiMedia: List<MediaType>,
        position: Any?,
    ): Result<CreateCommentResponseBody>

    /**
     * Comments are addressed by commentIndex here and in the reaction calls, but by commentId in
     * updateComment, getComment and getCommentWithId; both are Long.
     */
    suspend fun deleteComment(articleId: Long, commentIndex: Long): Result<Unit>

    suspend fun updateComment(
        articleId: Long,
        commentId: Long,
        helper: UpdateCommentHelper,
    ): Result<Unit>

    suspend fun reactionComment(
        articleId: Long,
        commentIndex: Long,
        reactionType: ReactionType,
    ): Result<Unit>

    suspend fun removeReactionComment(articleId: Long, commentIndex: Long): Result<Unit>

    /**
     * follow and unfollow change the relations that getFollowingList and getFollowers read back,
     * as Long ids, for any memberId.
     */
    suspend fun follow(memberId: Long): Result<Unit>

    suspend fun getFollowingList(memberId: Long): Result<List<Long>>

    suspend fun getFollowers(memberId: Long): Result<List<Long>>

    suspend fun unfollow(memberId: Long): Result<Unit>

    suspend fun getGroup(groupId: Long): Result<GroupResponseBody>

    suspend fun getUserOwnGroup(ownId: Long): Result<List<GroupResponseBody>>

    /**
     * subscribe, unsubscribe and unsubscribeAll act on official channels by id, while
     * getSubscribedCount and getSubscribed are looked up per memberId.
     */
    suspend fun subscribe(officialId: Long): Result<Unit>

    suspend fun unsubscribe(officialId: Long): Result<Unit>

    suspend fun unsubscribeAll(): Result<Unit>

    suspend fun getSubscribedCount(memberId: Long): Result<GetSubscribedCountResponseBody>

    suspend fun getSubscribed(memberId: Long): Result<List<Int>>

    suspend fun createVote(articleId: Long, optionIndex: Int): Result<Unit>

    suspend fun getCurrentVote(articleId: Long): Result<List<VoteInfo>>

    suspend fun getCommentWithId(articleId: Long, commentIds: List<Long>): Result<List<CommentResponseBody>>

    /**
     * commentId and offsetCount are both nullable, so either can be left out; getCommentWithId
     * fetches an exact set of ids instead.
     */
    suspend fun getComment(articleId: Long, commentId: Long?, offsetCount: Int?): Result<List<CommentResponseBody>>

    suspend fun getGroupManagerComments(articleId: Long): Result<List<CommentResponseBody>>

    suspend fun deleteGroup(groupId: Long): Result<Unit>

    suspend fun transferGroup(groupId: Long, memberId: Long): Result<Unit>

    suspend fun getMemberJoinAnyGroups(memberId: Long): Result<GetMemberJoinAnyGroupsResponseBody>

    suspend fun getApprovals(groupId: Long): Result<List<GroupPendingApproval>>

    /**
     * join carries a reason string alongside the group id, while leave and kick take none.
     */
    suspend fun join(groupId: Long, reason: String): Result<Unit>

    suspend fun leave(groupId: Long): Result<Unit>

    suspend fun kick(groupId: Long, memberId: Long): Result<Unit>

    suspend fun getMemberBelongGroups(memberId: Long): Result<List<GroupResponseBody>>

    suspend fun getMemberManagedGroups(managerId: Long): Result<List<GroupResponseBody>>

    /**
     * The defaults of offset 0 and fetch Int.MAX_VALUE ask for members from the first one with no
     * practical cap, and manager info is left out unless requested. Kotlin forbids an override
     * from restating default values, so implementations inherit these, and editing them here
     * changes every caller that omits the arguments.
     */
    suspend fun getMembers(
        groupId: Long,
        offset: Int = 0,
        fetch: Int = Int.MAX_VALUE,
        includeManagerInfo: Boolean = false
    ): Result<List<GroupMember>>

    /**
     * 更新身分組資料
     */
    suspend fun updateGroup(groupId: Long, body: UpdateGroupRequestBody): Result<Unit>

    /**
     * create Collection
     * @return unit
     */
    suspend fun createCollection(articleId: Long): Result<Unit>

    /**
     * delete Collection
     * @return unit
     */
    suspend fun deleteCollection(articleId: Long): Result<Unit>

    /**
     * create report article/comment
     */
    suspend fun createReport(
        articleId: Long,
        reason: ReasonType,
        commentId: Long?
    ): Result<Unit>

    /**
     * delete report article/comment
     */
    suspend fun deleteReport(
        articleId: Long,
        commentId: Long?
    ): Result<Unit>

    /**
     * create article reaction
     */
    suspend fun createArticleReaction(articleId: Long, type: ReactionType): Result<Unit>

    /**
     * get article reaction detail
     */
    suspend fun getArticleReactionDetail(
        articleId: Long,
        reactionTypeList: List<ReactionType>,
        skipCount: Int = 0,
        count: Int = Int.MAX_VALUE
    ): Result<List<ReactionInfo>>

    /**
     * get comment reaction detail
     */
    suspend fun getReactionDetail(
        articleId: Long,
        commentIndex: Long,
        reactions: List<ReactionType>,
        skipCount: Int = 0,
        takeCount: Int = Int.MAX_VALUE
    ): Result<List<ReactionInfo>>
}
