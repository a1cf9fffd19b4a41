package com.privovio.memeboard.ui.permanentnotification

import com.privovio.memeboard.startLikeAPhone
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermanentNotificationServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the ongoing notification opens the panel expanded`() {
        startLikeAPhone()
        val service = Robolectric.buildService(PermanentNotificationService::class.java).create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(PermanentNotificationService.ONGOING_NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        assertEquals(FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION, shadowOf(notification.contentIntent).savedIntent.action)
    }
}
