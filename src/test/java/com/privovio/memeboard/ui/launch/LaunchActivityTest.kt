package com.privovio.memeboard.ui.launch

import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.installContentProviders
import com.privovio.memeboard.ui.permission.OverlayPermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Before
    fun setUp() {
        installContentProviders()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the bundled status lets the launch go on to the overlay permission`() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        val next = awaitMain { shadowOf(activity).nextStartedActivity }

        assertEquals(OverlayPermissionActivity::class.java.name, next?.component?.className)
    }
}
