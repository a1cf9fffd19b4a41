/*
 * Checks where LaunchActivity leads for each remote app status. Each test sets a status and, where
 * needed, the overlay permission, builds the activity with Robolectric, then reads the next
 * started intent or the latest AlertDialog. launch() keeps the activity in a field, so
 * awaitStarted() and later button clicks work on the same instance. storeIsInstalled() registers a
 * handler for the store URI, so the update dialogs have an activity to open.
 */
package com.privovio.memeboard.ui.launch

import com.privovio.memeboard.RunningApp
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.privovio.memeboard.R
import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.model.notification.Payload
import com.privovio.memeboard.ui.main.MainActivity
import com.privovio.memeboard.ui.permission.OverlayPermissionActivity
import com.privovio.memeboard.useRemoteStatus
import com.privovio.remoteconfig_library.model.config.AppStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @get:Rule
    val runningApp = RunningApp()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `the bundled status lets the launch go on to the overlay permission`() {
        val next = launch()

        assertEquals(OverlayPermissionActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun `a usable status with the overlay permission opens home`() {
        ShadowSettings.setCanDrawOverlays(true)
        // IsUnderReview counts as usable, so with the permission granted the launch goes straight
        // to home.
        useRemoteStatus(AppStatus.IsUnderReview)

        assertEquals(MainActivity::class.java.name, launch()?.component?.className)
    }

    @Test
    fun `a notification payload in the launch intent is handed to home`() {
        ShadowSettings.setCanDrawOverlays(true)
        // The payload arrives as string extras, like a notification's data.
        val intent = Intent(app, LaunchActivity::class.java)
            .putExtra("sn", "7").putExtra("title", "Hi").putExtra("body", "New memes")
            .putExtra("parameter", """{"type":"1"}""")

        val next = launch(intent)

        val payload = next?.getParcelableExtra<Payload>("foreground_notification_bundle")
        // The extras must come back as one Payload in the intent for home, with sn "7" turned into
        // the number 7.
        assertEquals(Payload(7, "Hi", "New memes", 1, """{"type":"1"}"""), payload)
    }

    @Test
    fun `maintenance blocks with its announcement`() {
        useRemoteStatus(AppStatus.IsInMaintain("Back at noon"))

        // null means no activity was started, because the launch stops at the dialog.
        assertNull(launch())
        val dialog = latestDialog()
        assertEquals(app.getString(R.string.maintain_status_title), dialog.title())
        assertEquals("Back at noon", dialog.findViewById<TextView>(android.R.id.message)?.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button of the maintenance dialog starts nothing.
        assertNull(awaitStarted())
    }

    @Test
    fun `a needed update offers only the store`() {
        useRemoteStatus(AppStatus.NeedUpdate(null))
        val store = storeIsInstalled()

        assertNull(launch())
        val dialog = latestDialog()
        assertEquals(app.getString(R.string.force_update_status_title), dialog.title())
        // The negative button is hidden, so the only way on is to the store.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(store, awaitStarted()?.data)
    }

    @Test
    fun `a suggested update goes on later or opens the store`() {
        useRemoteStatus(AppStatus.SuggestUpdate("1.2"))
        val store = storeIsInstalled()
        launch()
        // In the suggested-update dialog, the negative button opens the store and the positive one
        // continues the launch.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(store, awaitStarted()?.data)

        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(OverlayPermissionActivity::class.java.name, awaitStarted()?.component?.className)
    }

    /**
     * Set by launch(). awaitStarted() and the dialog steps need launch() to have run first.
     */
    private lateinit var activity: LaunchActivity

    private fun launch(intent: Intent = Intent(app, LaunchActivity::class.java)): Intent? {
        activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        return awaitStarted()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees a later start.
     */
    private fun awaitStarted(): Intent? = awaitMain { shadowOf(activity).nextStartedActivity }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Reads the title from the appcompat alertTitle view, or null if the dialog has none.
     */
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text

    private fun storeIsInstalled(): Uri {
        val store = Uri.parse("market://details?id=${app.packageName}")
        // A resolve entry for ACTION_VIEW on the market URI makes that intent resolvable, so the
        // store buttons have a target.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, store),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } }
        )
        return store
    }
}
