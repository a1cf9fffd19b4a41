package com.privovio.backend2.chat.service

import com.privovio.backend2.chat.service.api.chatroomsetting.response.ChatRoomSettingResponseBody
import com.privovio.backend2.chat.service.api.getallreport.request.ReportInfo
import com.privovio.backend2.chat.service.api.gethistorymessage.response.Message
import com.privovio.backend2.chat.service.api.getsubjectallrequests.response.AuthorizationRequestResponseBody
import com.privovio.backend2.chat.service.api.getuserprofile.response.UserProfileResponseBody
import com.privovio.backend2.chat.service.api.updateuserprofile.response.UpdateUserProfileResponseBody
import com.privovio.backend2.chat.service.api.variable.Role
import com.privovio.backend2.chat.service.api.variable.RuleSet
import com.privovio.backend2.chat.service.api.variable.Subject
import java.io.File
import okhttp3.ResponseBody

interface ChatRoomWeb {

    /**
     * 取得所有可存取聊天室設定
     *
     * @return [Result] success包[ChatRoomSettingResponseBody]
     */
    suspend fun getAvailableRooms(): Result<List<ChatRoomSettingResponseBody>>

    /**
     * 新增User 聊天室Role
     *
     * @param subject Subject
     * @param subjectId Long
     * @param userId Long
     * @param role Role
     * @return [Result] success包[ResponseBody]
     */
    suspend fun addRole(
        subject: Subject,
        subjectId: Long,
        userId: Long,
        role: Role
    ): Result<ResponseBody>

    /**
     * 刪除聊天室User ROLE
     *
     * @param subject Subject
     * @param subjectId Long
     * @param userId Long
     * @param role Role
     * @return [Result] success包[ResponseBody]
     */
    suspend fun deleteRole(
        subject: Subject,
        subjectId: Long,
        userId: Long,
        role: Role
    ): Result<ResponseBody>

    /**
     * 取聊天室User所有的角色列表
     *
     * @param subject Subject
     * @param subjectId Long
     * @return [Result] success包[List]([String])
     */
    suspend fun getUserCurrentSubjectRoles(
        subject: Subject,
        subjectId: Long
    ): Result<List<String>>

    /**
     * 取聊天室的所有的角色列表
     *
     * @param subject Subject
     * @param subjectId Long
     * @return [Result] success包[Map]<[String], [List]>
     */
    suspend fun lookUpSubjectAllRoles(
        subject: Subject,
        subjectId: Long
    ): Result<Map<String, List<String>>>

    /**
     * 檢舉特定用戶發言
     *
     * @param chatRoomId Long
     * @param userId Long
     * @param messageId Long
     * @param description String
     */
    suspend fun reportSomeone(
        chatRoomId: Long,
        userId: Long,
        messageId: Long,
        description: String
    ): Result<ResponseBody>

    /**
     * 取得所有檢舉單
     *
     * @param chatRoomId Long 聊天室ID
     * @return [Result] success包[List]<[ReportInfo]>
     */
    suspend fun getAllReport(chatRoomId: Long): Result<List<ReportInfo>>

    /**
     * 刪除檢舉檔
     *
     * @param roomId Long 聊天室Id
     * @param reportId Long 檢舉單Id
     * @return [Result] success包[ResponseBody]
     */
    suspend fun deleteReport(
        roomId: Long,
        reportId: Long
    ): Result<ResponseBody>

    /**
     * 刪除聊天室發言
     *
     * @param roomId Long 聊天室id
     * @param id Long 發言Id
     * @return [Result] success包[ResponseBody]
     */
    suspend fun deleteMessage(
        roomId: Long,
        id: Long
    ): Result<ResponseBody>

    /**
     * 加入指定聊天室
     *
     * @param roomId Long
     * @return [Result] success包[ResponseBody]
     */
    suspend fun joinChatRoom(roomId: Long): Result<ResponseBody>

    /**
     * 更新會員聊天的名稱和頭像
     *
     * @param name String
     * @param imageUrl String
     * @return [Result] success包[UpdateUserProfileResponseBody]
     */
    suspend fun updateProfile(
        name: String,
        imageUrl: String
    ): Result<UpdateUserProfileResponseBody>

    /**
     * 取得會員聊天的名稱和頭像
     *
     * @return [Result] success包[UserProfileResponseBody]
     */
    suspend fun getUserProfile(): Result<UserProfileResponseBody>

    /**
     * 上傳大頭照
     *
     * @param photoFile File
     * @return [Result] success包[ResponseBody]
     */
    suspend fun uploadImage(photoFile: File): Result<ResponseBody>

    /**
     * 取得聊天室在線上用戶
     *
     * @param chatRoomId Long 聊天室Id
     * @return [Result] success包[Long]
     */
    suspend fun getOnlineUserCount(chatRoomId: Long): Result<Long>

    /**
     * 取得目標用戶聊天名稱&頭像資訊
     *
     * @param userId LongArray 指定用戶id
     * @return [Result] success包[List]<[UserProfileResponseBody]>
     */
    suspend fun getTargetUserProfile(userId: LongArray): Result<List<UserProfileResponseBody>>

    /**
     * 綁定用戶的規則集
     *
     * @param target String
     * @param userId Long
     * @param ruleSetId Long
     * @return [Result] success包[ResponseBody]
     */
    suspend fun bindUserProfileRuleSet(
        target: String,
        userId: Long,
        ruleSetId: Long
    ): Result<ResponseBody>

    /**
     * 取得該主題所有的授權請求
     *
     * @param subject Subject
     * @param subjectId Long
     * @return [Result] success包[List]<[AuthorizationRequestResponseBody]>
     */
    suspend fun getSubjectAllAuthorizationRequests(
        subject: Subject,
        subjectId: Long
    ): Result<List<AuthorizationRequestResponseBody>>

    /**
     * 取得聊天室在線使用者ID
     *
     * @param chatRoomId Long
     * @return [Result] success包[List]<[Long]>
     */
    suspend fun getAllUser(chatRoomId: Long): Result<List<Long>>

    /**
     * 取得該聊天信息
     *
     * @param id Long
     * @return [Result] success包[Message]
     */
    suspend fun getMessageById(id: Long): Result<Message>

    /**
     * 歷史聊天信息
     *
     * @param roomId Long
     * @param fetchCount Int
     * @param time Long
     * @param isStart Boolean 是否用開始時間作為時間刷選，如果是false就會用結束時間
     * @return [Result] Success包含[List]<[Message]>
     */
    suspend fun getHistoryMessageFromOldest(
        roomId: Long,
        fetchCount: Int,
        time: Long,
        isStart: Boolean,
    ): Result<List<Message>>

    /**
     * 歷史聊天信息
     *
     * @param roomId Long
     * @param fetchCount Int
     * @param startTime Long
     * @param endTime Long
     * @return [Result] Success包含[List]<[Message]>
     */
    suspend fun getHistoryMessageFromOldest(
        roomId: Long,
        fetchCount: Int,
        startTime: Long,
        endTime: Long,
    ): Result<List<Message>>

    /**
     * 歷史聊天信息
     *
     * @param roomId Long
     * @param fetchCount Int
     * @return [Result] Success包含[List]<[Message]>
     */
    suspend fun getHistoryMessageFromOldest(
        roomId: Long,
        fetchCount: Int,
    ): Result<List<Message>>

    /**
     * 歷史聊天信息
     *
     * @param roomId Long
     * @param fetchCount Int
     * @param time Long
     * @param isStart Boolean 是否用開始時間作為時間刷選，如果是false就會用結束時間
     * @return [Result] Success包含[List]<[Message]>
     */
    suspend fun getHistoryMessageFromLatest(
        roomId: Long,
        fetchCount: Int,
        time: Long,
        isStart: Boolean,
    ): Result<List<Message>>

    /**
     * 歷史聊天信息
     *
     * @param roomId Long
     * @param fetchCount Int
     * @param startTime Long
     * @param endTime Long
     * @return [Result] Success包含[List]<[Message]>
     */
    suspend fun getHistoryMessageFromLatest(
        roomId: Long,
        fetchCount: Int,
        startTime: Long,
        endTime: Long,
    ): Result<List<Message>>

    /**
     * 歷史聊天信息
     *
     * @param roomId Long
     * @param fetchCount Int
     * @return [Result] Success包含[List]<[Message]>
     */
    suspend fun getHistoryMessageFromLatest(
        roomId: Long,
        fetchCount: Int,
    ): Result<List<Message>>

    /**
     * 取得該主題綁定的規則集
     *
     * @param subject Subject
     * @param subjectId Long
     * @return [Result] success包[List]<[RuleSet]>
     */
    suspend fun getBindingSubjectRuleSets(
        subject: Subject,
        subjectId: Long
    ): Result<List<RuleSet>>
}
