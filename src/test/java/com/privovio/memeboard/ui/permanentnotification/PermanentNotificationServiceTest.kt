/*
 * Starts PermanentNotificationService under Robolectric and checks that it goes to the foreground
 * under its declared notification ID, with a content intent whose saved intent carries the
 * floating bubble's expand action, so tapping the ongoing notification opens the panel expanded.
 */
package com.privovio.memeboard.ui.permanentnotification

import com.privovio.memeboard.RunningApp
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermanentNotificationServiceTest {

    @get:Rule
    val runningApp = RunningApp()

    @Test
    fun `the ongoing notification opens the panel expanded`() {
        val service = Robolectric.buildService(PermanentNotificationService::class.java).create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(PermanentNotificationService.ONGOING_NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        assertEquals(FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION, shadowOf(notification.contentIntent).savedIntent.action)
    }
}
