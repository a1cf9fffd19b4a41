/*
 * Exercises the backend library against a local MockWebServer. Each test builds its own Koin
 * application from the base module and the service modules, then points the shared Setting at the
 * server and gives it a fixed token. Tests resolve Retrofit, Gson and that Setting from the
 * container, build web implementations by hand and queue canned responses. They then check both
 * the parsed results and the requests the server recorded. JUnit makes a new instance per test, so
 * each test gets a fresh server and container, and tearDown closes both.
 */
package com.privovio.backend2

import com.privovio.backend2.activity.di.activityServiceModule
import com.privovio.backend2.activity.service.ActivityWeb
import com.privovio.backend2.base.di.BACKEND2_GSON
import com.privovio.backend2.base.di.BACKEND2_RETROFIT
import com.privovio.backend2.base.di.BACKEND2_SETTING
import com.privovio.backend2.base.di.backendBaseModule
import com.privovio.backend2.base.extension.CMoneyErrorException
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.chat.service.ChatRoomService
import com.privovio.backend2.chat.service.ChatRoomWebImpl
import com.privovio.backend2.chat.service.getHistoryMessageFromLatestByRange
import com.privovio.backend2.chat.service.getHistoryMessageFromLatestByStart
import com.privovio.backend2.chat.service.getHistoryMessageFromOldestByRange
import com.privovio.backend2.chat.service.getHistoryMessageFromOldestByStart
import com.privovio.backend2.chat.service.api.gethistorymessage.response.Message
import com.privovio.backend2.clientconfiguration.service.api.ClientConfigInfo
import com.privovio.backend2.clientconfiguration.service.api.ClientConfigInfoParser
import com.privovio.backend2.clientconfiguration.service.api.ClientConfigType
import com.privovio.backend2.cmtalk.di.cmtalkServiceModule
import com.privovio.backend2.cmtalk.service.CMTalkWeb
import com.privovio.backend2.common.di.commonServiceModule
import com.privovio.backend2.common.service.CommonWeb
import com.privovio.backend2.forumocean.service.ForumOceanService
import com.privovio.backend2.forumocean.service.ForumOceanWebImpl
import com.privovio.backend2.forumocean.service.api.article.create.variable.Content
import com.privovio.backend2.forumocean.service.createArticleAction
import com.privovio.backend2.notes.di.NotesModuleDefinitions
import com.privovio.backend2.notes.service.NotesWeb
import com.privovio.backend2.notification.di.notificationServiceModule
import com.privovio.backend2.notification.service.NotificationWeb
import com.privovio.backend2.portal.di.portalServiceModule
import com.privovio.backend2.portal.service.PortalWeb
import com.privovio.backend2.profile.di.profileServiceModule
import com.privovio.backend2.profile.service.ProfileWeb
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import retrofit2.Retrofit

class Backend2Test {

    /**
     * Serves the queued responses in order and records every request for takeRequest.
     */
    private val server = MockWebServer()
    private lateinit var koin: KoinApplication

    @Before
    fun setUp() {
        // koinApplication builds a container that is not registered globally, so tests reach it
        // only through this field, and tearDown must close it.
        koin = koinApplication {
            modules(
                backendBaseModule, notificationServiceModule, activityServiceModule, cmtalkServiceModule,
                commonServiceModule, portalServiceModule, profileServiceModule, module(moduleDeclaration = NotesModuleDefinitions)
            )
        }
        // The header and base address checks later depend on setting() returning this same object
        // that is mutated here.
        koin.koin.get<Setting>(BACKEND2_SETTING).apply {
            // server.url("/") ends in a slash, which Retrofit requires of a base URL, and carries
            // the server's random port.
            domainUrl = server.url("/").toString()
            accessToken = "token-1"
        }
    }

    @After
    fun tearDown() {
        koin.close()
        server.shutdown()
    }

    @Test
    fun `every service module gives its web client`() {
        // Resolving by KClass throws for a missing definition, so a module that lacks its web
        // client fails here with an exception rather than through the null check.
        listOf(ActivityWeb::class, CMTalkWeb::class, CommonWeb::class, PortalWeb::class, ProfileWeb::class, NotesWeb::class, NotificationWeb::class)
            .forEach { assertNotNull(koin.koin.get<Any>(it)) }
    }

    @Test
    fun `each chat history form sends its query with the token and drops nulls`() = runBlocking {
        val chat = ChatRoomWebImpl(retrofit().create(ChatRoomService::class.java), setting())
        // Two array entries, one of them null; the expected result has one Message, so each
        // history call drops null entries.
        val message = """[{"id":1,"content":"hi","createTime":10},null]"""
        // One response per call below, taken in queue order.
        repeat(4) { server.enqueue(MockResponse().setBody(message)) }

        val results = listOf(
            chat.getHistoryMessageFromLatestByStart(isStart = true, roomId = 9, fetchCount = 20, time = 100),
            chat.getHistoryMessageFromOldestByStart(isStart = false, roomId = 9, fetchCount = 20, time = 100),
            chat.getHistoryMessageFromLatestByRange(fetchCount = 5, startTime = 1, endTime = 2, roomId = 9),
            chat.getHistoryMessageFromOldestByRange(fetchCount = 5, startTime = 1, endTime = 2, roomId = 9)
        )

        // Message is built positionally as id, content and createTime, matching the JSON fields.
        results.forEach { assertEquals(listOf(Message(1, "hi", 10)), it.getOrThrow()) }
        // The four calls run one after another inside runBlocking, so the requests arrive, and are
        // taken, in call order.
        val requests = List(4) { server.takeRequest() }
        // The Start forms send a single time: Latest puts it in historyTime and Oldest in
        // futureTime; isStart does not show in the path.
        assertEquals("/chat/api/ChatRoom/9/Message/Latest?count=20&historyTime=100", requests[0].path)
        assertEquals("/chat/api/ChatRoom/9/Message/Oldest?count=20&futureTime=100", requests[1].path)
        // The Range forms send both historyTime and futureTime, from startTime and endTime,
        // whichever direction is asked for.
        assertEquals("/chat/api/ChatRoom/9/Message/Latest?count=5&historyTime=1&futureTime=2", requests[2].path)
        assertEquals("/chat/api/ChatRoom/9/Message/Oldest?count=5&historyTime=1&futureTime=2", requests[3].path)
        // The header is "Bearer " followed by the token that setUp wrote into the Setting.
        assertTrue(requests.all { it.getHeader("Authorization") == "Bearer token-1" })
    }

    @Test
    fun `a failing history request gives a failure`() = runBlocking {
        val chat = ChatRoomWebImpl(retrofit().create(ChatRoomService::class.java), setting())
        // A bare 500 with no body.
        server.enqueue(MockResponse().setResponseCode(500))

        // The error comes back as a failed Result rather than a thrown exception; the arguments
        // are isStart, roomId, fetchCount and time.
        assertTrue(chat.getHistoryMessageFromLatestByStart(true, 9, 20, 100).isFailure)
    }

    @Test
    fun `each article kind is posted and its answer parsed, and a server error comes back as such`() = runBlocking {
        // Uses the container's Gson, the same one the error case below needs in order to read the
        // error body.
        val forum = ForumOceanWebImpl(retrofit().create(ForumOceanService::class.java), setting(), koin.koin.get<Gson>(BACKEND2_GSON))
        val articles = listOf(Content.Article.General("a"), Content.Article.Group(3, "b"), Content.Article.Shared(4, "c"))
        // Article i is answered with articleId i + 1, so the answers are 1, 2 and 3.
        articles.forEachIndexed { index, _ -> server.enqueue(MockResponse().setBody("""{"articleId":${index + 1}}""")) }

        articles.forEachIndexed { index, article ->
            assertEquals((index + 1).toLong(), forum.createArticleAction(article).getOrThrow().articleId)
        }
        // Takes all three recorded requests; index 1 is the Group article, whose body carries
        // groupId and text.
        assertEquals("""{"groupId":3,"text":"b"}""", List(3) { server.takeRequest() }[1].body.readUtf8())

        // The error JSON nests Code and Message under Error.
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"Error":{"Code":101,"Message":"Not a member"}}"""))
        val error = forum.createArticleAction(Content.Article.General("d")).exceptionOrNull()
        // The cast fails with a ClassCastException if the failure has any other type, and detail
        // is null-safe, so a missing detail fails the equality.
        assertEquals("Not a member", (error as CMoneyErrorException).error.detail?.message)
    }

    @Test
    fun `client config gives KOL for the kol key and nothing otherwise`() {
        val gson = koin.koin.get<Gson>(BACKEND2_GSON)

        // The "kol" key with an expert list parses to KOL; an empty JSON array gives an empty
        // list.
        val kol = ClientConfigInfoParser.getClientConfigType(ClientConfigInfo("kol", """{"expert":[]}"""), gson)
        assertEquals(ClientConfigType.KOL(emptyList()), kol)
        // Any other key, and a null key, give null instead of a type.
        assertNull(ClientConfigInfoParser.getClientConfigType(ClientConfigInfo("other", "{}"), gson))
        assertNull(ClientConfigInfoParser.getClientConfigType(ClientConfigInfo(null, "{}"), gson))
    }

    /**
     * Resolved lazily in each test, after setUp has filled the Setting.
     */
    private fun retrofit() = koin.koin.get<Retrofit>(BACKEND2_RETROFIT)

    private fun setting() = koin.koin.get<Setting>(BACKEND2_SETTING)
}
