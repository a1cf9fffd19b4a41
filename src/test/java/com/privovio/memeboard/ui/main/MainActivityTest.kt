/*
 * Robolectric tests of the home screen: that its cards start the right activities and services,
 * that a launch intent carrying a Payload reaches the target its type picks, that recreating home
 * does not open that target a second time, and that home sets two daily alarms. Every test reads
 * what home started from Robolectric's queues of started intents. Each entry is taken off its
 * queue as it is read, so the order of clicks and reads matters. The startedServices helper
 * empties the service queue and keeps only this app's own entries.
 */
package com.privovio.memeboard.ui.main

import com.privovio.memeboard.RunningApp
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import com.privovio.memeboard.R
import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.fingerTap
import com.privovio.memeboard.saveScreen
import com.privovio.memeboard.model.notification.Payload
import com.privovio.memeboard.ui.collection.CollectionActivity
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import com.privovio.memeboard.ui.permanentnotification.PermanentNotificationService
import com.privovio.memeboard.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @get:Rule
    val runningApp = RunningApp()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Grants overlay drawing before every test, so each home is built where the first test
        // expects it to start the floating bubble service during setup.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @Test
    fun `each home button starts what it names`() {
        // The rating card is expected to open this market link, so a store activity is registered
        // for exactly this intent and the link resolves to a handler.
        val store = Uri.parse("market://details?id=${app.packageName}")
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, store),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } }
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // Setup alone starts both services, window first and notification second, before any card
        // is clicked.
        assertEquals(
            listOf(FloatingBubbleService::class.java.name, PermanentNotificationService::class.java.name),
            startedServices(activity).map { it.component?.className }
        )
        saveScreen(activity.window.decorView, "home")
        fun click(id: Int) = fingerTap(activity.findViewById(id))

        // Each click is followed straight away by taking the next started intent, so each
        // assertion sees what that click started and not an older entry.
        click(R.id.gallery_cardView)
        assertEquals(CollectionActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        click(R.id.check_tutorial_button)
        assertEquals(TutorialActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        click(R.id.create_floating_view_cardView)
        assertEquals(FloatingBubbleService.ANIM_EFFECT_ACTION, shadow.nextStartedService.action)
        click(R.id.rating_cardView)
        assertEquals(store, shadow.nextStartedActivity.data)
        click(R.id.share_cardView)
        // Sharing goes through a chooser; the intent that holds the message text is the chooser's
        // EXTRA_INTENT.
        val share = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(app.getString(R.string.share_message), share?.getStringExtra(Intent.EXTRA_TEXT))
        click(R.id.report_cardView)
        assertEquals(app.getString(R.string.fb_uri), shadow.nextStartedActivity.dataString)
        click(R.id.line_group_cardView)
        assertEquals(app.getString(R.string.line_group_uri), shadow.nextStartedActivity.dataString)
        assertEquals("Version 1.1.9.0", activity.findViewById<TextView>(R.id.version_textView).text)
    }

    @Test
    fun `a payload routes to the target its type names`() {
        // Builds a fresh home for each payload type and returns what it opened: the started
        // activity if there is one, otherwise this app's third started service; for example TYPE_4
        // starts no activity, so index 2 holds the expand action intent.
        fun open(type: Int, parameter: String = ""): Intent? {
            val intent = MainActivity.createIntent(app, Payload(1, "t", "m", type, parameter))
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // Home itself starts the window and the permanent notification; a target service comes after.
            val services = startedServices(activity)
            return shadowOf(activity).nextStartedActivity ?: services.getOrNull(2)
        }

        assertEquals(TutorialActivity::class.java.name, open(Payload.TYPE_1)?.component?.className)
        assertEquals("https://example.org/a", open(Payload.TYPE_2, """{"url":"https://example.org/a"}""")?.dataString)
        assertEquals("https://example.org/b", open(Payload.TYPE_3, """{"url":"https://example.org/b"}""")?.dataString)
        assertEquals(FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION, open(Payload.TYPE_4)?.action)
        // TYPE_5 also reaches the bubble service but with no action, which is how it differs from
        // TYPE_4's expand action.
        val window = open(Payload.TYPE_5)
        assertEquals(FloatingBubbleService::class.java.name, window?.component?.className)
        assertEquals(null, window?.action)
    }

    @Test
    fun `a home screen recreated after a rotation opens its tutorial or payload target only once`() {
        // Reads the application's queue rather than one activity's, so a start from the recreated
        // instance is seen too; one start must follow setup, and the result is whether recreate
        // queued another.
        fun openedTwice(intent: Intent): Boolean {
            val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            assertTrue(shadowOf(app).nextStartedActivity != null)
            home.recreate()
            return shadowOf(app).nextStartedActivity != null
        }

        assertFalse(openedTwice(Intent(app, MainActivity::class.java).setAction(MainActivity.TUTORIAL_ACTION)))
        assertFalse(openedTwice(MainActivity.createIntent(app, Payload(1, "t", "m", Payload.TYPE_2, """{"url":"https://example.org/a"}"""))))
    }

    /** The app's own services, in order; the Firebase libraries start some of theirs too. */
    private fun startedServices(activity: MainActivity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedService }
            .filter { it.component?.packageName == app.packageName }.toList()

    @Test
    fun `home reserves the two daily alarms`() {
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Waits until the alarm manager holds exactly two alarms; the !! fails the test if they
        // never appear.
        val alarms = awaitMain { shadowOf(alarmManager).scheduledAlarms.takeIf { it.size == 2 } }!!
        // Turns each trigger time into an hour and minute in the default time zone; comparing as
        // sets ignores which alarm was scheduled first.
        val times = alarms.map {
            Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
                .let { time -> time.get(Calendar.HOUR_OF_DAY) to time.get(Calendar.MINUTE) }
        }
        assertEquals(setOf(22 to 23, 19 to 30), times.toSet())
        // Both must lie after now, so a slot such as 19:30 that has already passed today passes
        // only if it is set for a later day.
        assertTrue(alarms.all { it.triggerAtTime > System.currentTimeMillis() })
    }
}
