/*
 * Tests the daily alarm broadcasts by calling FloatingWindowBroadcastReceiver.onReceive directly
 * with each action, while a MockWebServer handed to the RunningApp rule answers the network calls.
 * One test checks that the window alarm starts the bubble service, stores the meme of the day from
 * the server reply and schedules another alarm. The other seeds a stored meme, then checks the
 * notification that gets posted and the intent its tap carries.
 */
package com.privovio.memeboard.ui.floatingwindow.notification

import com.privovio.memeboard.RunningApp
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.nextAppService
import com.privovio.memeboard.model.persistence.LocalSharedPreferences
import com.privovio.memeboard.pngResponse
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class DailyAlarmTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server is created before the rule because RunningApp takes it as an argument.
     */
    private val server = MockWebServer()

    @get:Rule
    val runningApp = RunningApp(server)

    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Test
    fun `the window alarm opens the window, refreshes the meme of the day and comes back tomorrow`() {
        ShadowSettings.setCanDrawOverlays(true)
        // One queued reply holds a one-item meme list, and its src is what must later show up in
        // the stored info.
        server.enqueue(MockResponse().setBody(
            """[{"id":5,"title":"Cat","hashtag":"#cat","src":"https://memes.example/5.jpg"}]"""
        ))

        receive(FloatingWindowBroadcastReceiver.OPEN_FLOATING_WINDOW_ACTION)

        assertEquals(FloatingBubbleService::class.java.name, nextAppService()?.component?.className)
        val info = awaitMain {
            // takeIf yields null until the stored info contains the meme's src, so stale or
            // missing info does not end the wait.
            getKoin().get<LocalSharedPreferences>().notificationImageInfo?.takeIf { it.contains("https://memes.example/5.jpg") }
        }
        assertTrue(info != null)
        assertEquals("/wtf/api", server.takeRequest().path)
        // takeIf yields null until at least one alarm is scheduled, which stands for the next
        // day's alarm.
        awaitMain { shadowOf(alarmManager).scheduledAlarms.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun `the recommendation alarm shows the meme whose tap opens it in the panel`() {
        server.enqueue(pngResponse())
        val imageUrl = server.url("/meme.png").toString()
        // The info is stored straight into preferences as JSON, and its imageUrl points at this
        // server, which answers with the queued PNG.
        getKoin().get<LocalSharedPreferences>().notificationImageInfo =
            """{"id":"5","title":"Today's meme: Cat","content":"#cat","imageUrl":"$imageUrl"}"""

        receive(FloatingWindowBroadcastReceiver.RECOMMEND_MEME_NOTIFICATION_ACTION)

        val notificationManager = app.getSystemService(NotificationManager::class.java)
        val notification = awaitMain { shadowOf(notificationManager).getNotification(193) }!!
        assertEquals("Today's meme: Cat", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // savedIntent is the intent wrapped inside the notification's PendingIntent, meaning what
        // a tap would deliver.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION, tap.action)
        assertEquals(imageUrl, tap.getStringExtra(FloatingWindowBroadcastReceiverHelper.RECOMMEND_MEME_URL))
        // The recommendation alarm leaves exactly one alarm scheduled.
        assertEquals(1, shadowOf(alarmManager).scheduledAlarms.size)
    }

    /**
     * Calling onReceive on a new receiver skips broadcast delivery, so the action is handled on
     * the test thread at once.
     */
    private fun receive(action: String) {
        FloatingWindowBroadcastReceiver().onReceive(app, Intent(app, FloatingWindowBroadcastReceiver::class.java).setAction(action))
    }
}
