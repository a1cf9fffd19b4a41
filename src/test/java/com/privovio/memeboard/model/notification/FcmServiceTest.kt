/*
 * Builds FcmService under Robolectric and feeds it data messages whose parameter JSON carries a
 * type. It then checks the notification posted through the shadow NotificationManager, with the
 * intent its tap would send, or the service started. Type 4 and type 5 without overlay permission
 * lead to the floating panel; other types open MainActivity with the payload. The token test
 * resolves NetworkInterface from Koin and checks the form it posts to a meme server.
 */
package com.privovio.memeboard.model.notification

import com.privovio.memeboard.RunningApp
import android.app.NotificationManager
import com.privovio.memeboard.nextAppService
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import com.privovio.memeboard.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import com.privovio.memeboard.memeServer
import com.privovio.memeboard.model.network.NetworkInterface
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.getKoin
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {

    /**
     * Starts the app as on a phone, with no tool server, and stops Koin after each test.
     */
    @get:Rule
    val runningApp = RunningApp()

    private val app = RuntimeEnvironment.getApplication()
    private val notificationManager = app.getSystemService(NotificationManager::class.java)

    @Test
    fun `a window push opens the panel from its notification`() {
        push("4")

        // The shadow exposes the Intent wrapped in the notification's PendingIntent.
        val tap = shadowOf(latestNotification().contentIntent)
        assertEquals(FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION, tap.savedIntent.action)
        // The tap goes to a service, not an activity.
        assertEquals(true, tap.isServiceIntent)
    }

    @Test
    fun `an open-window push starts the window, or without the overlay permission notifies`() {
        // The overlay permission picks the branch: with it, the window service starts at once.
        ShadowSettings.setCanDrawOverlays(true)
        push("5")
        // nextAppService skips services that Firebase starts itself.
        assertEquals(FloatingBubbleService::class.java.name, nextAppService()?.component?.className)

        ShadowSettings.setCanDrawOverlays(false)
        push("5")
        // Without the permission the same push only notifies, and its tap expands the panel.
        assertEquals(FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION, shadowOf(latestNotification().contentIntent).savedIntent.action)
    }

    @Test
    fun `any other push opens home with its payload`() {
        push("1")

        val tap = shadowOf(latestNotification().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // Payload is built from the data map: sn "3" becomes 3, title and body are copied, type
        // "1" becomes 1, and the raw parameter JSON is kept.
        val payload = tap.getParcelableExtra<Payload>("foreground_notification_bundle")
        assertEquals(Payload(3, "Hello", "New memes", 1, """{"type":"1"}"""), payload)
    }

    @Test
    fun `a token update reaches the server with the member it names`() {
        // Sets baseDomain, so NetworkInterface sends to this server.
        val server = memeServer()
        server.enqueue(MockResponse().setBody("ok"))

        val result = runBlocking { getKoin().get<NetworkInterface>().updateFcmToken(fcmToken = "token-1", memberPk = 42) }

        assertTrue(result.isSuccess)
        val request = server.takeRequest()
        assertEquals("/SearchMeme/token/update", request.path)
        val form = request.body.readUtf8()
        // The body is form-encoded; appVersion depends on the build, so only the start and the end
        // of the form are checked.
        assertTrue(form, form.startsWith("token=token-1&platform=2&appVersion=") && form.endsWith("&memberId=42"))
        // This server is not handed to RunningApp, so the test shuts it down.
        server.shutdown()
    }

    private fun push(type: String) {
        // create() runs onCreate; each push uses a fresh service.
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // Keys are sn, title, body and parameter, the fields the payload assertions read back.
        service.onMessageReceived(
            RemoteMessage.Builder("memeboard@fcm").setData(
                mapOf("sn" to "3", "title" to "Hello", "body" to "New memes", "parameter" to """{"type":"$type"}""")
            ).build()
        )
    }

    /**
     * The newest notification is last, so this is the one from the latest push.
     */
    private fun latestNotification() = shadowOf(notificationManager).allNotifications.last()
}
