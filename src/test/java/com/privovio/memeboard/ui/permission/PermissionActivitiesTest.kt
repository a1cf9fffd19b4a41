/*
 * Robolectric tests of the three permission screens and how they hand on to one another. The media
 * screen goes on to the overlay screen, or to the settings screen after a denial the test calls
 * permanent. The overlay screen and the settings screen both send the user to system settings for
 * a result. They go home once overlay drawing reads as granted on return. Results are fed back by
 * hand with receiveResult, taking the request that a tap queued.
 */
package com.privovio.memeboard.ui.permission

import com.privovio.memeboard.RunningApp
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.privovio.memeboard.R
import com.privovio.memeboard.fingerTap
import com.privovio.memeboard.saveScreen
import com.privovio.memeboard.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionActivitiesTest {

    @get:Rule
    val runningApp = RunningApp()

    @Test
    fun `the overlay screen goes home once granted and tells why when refused`() {
        val activity = Robolectric.buildActivity(OverlayPermissionActivity::class.java).setup().get()

        fingerTap(activity.findViewById(R.id.allow_button))
        // The tap opens the overlay settings for a result; the request is kept so a result can be
        // delivered to that same intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        // Overlay drawing was not granted before this cancel, so the screen must explain the
        // refusal in a toast rather than go home.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.overlay_permission_deny), ShadowToast.getTextOfLatestToast())

        fingerTap(activity.findViewById(R.id.allow_button))
        // The grant is set before the result is delivered, so the screen sees overlay drawing as
        // granted when the result arrives.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun `the media screen goes on to the overlay check`() {
        val activity = Robolectric.buildActivity(MediaPermissionActivity::class.java).setup().get()

        saveScreen(activity.window.decorView, "media-permission")
        fingerTap(activity.findViewById(R.id.allow_button))

        assertEquals(OverlayPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun `a permanent denial leads to the settings screen`() {
        val activity = Robolectric.buildActivity(MediaPermissionActivity::class.java).setup().get()

        // Calls the permission callback directly with a denial for the request code the screen
        // declares, instead of going through a system dialog.
        activity.onRequestPermissionsResult(
            MediaPermissionActivity.MEDIA_PERMISSION,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_DENIED)
        )

        assertEquals(PermissionSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun `the settings screen explains first, then opens the settings and re-checks on return`() {
        val activity = Robolectric.buildActivity(PermissionSettingActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.setting_button)
        val description = activity.findViewById<View>(R.id.cry_description_textView)
        val tutorial = activity.findViewById<View>(R.id.setting_tutorial_textView)
        // Before any tap only the description is visible.
        assertTrue(description.isShown && !tutorial.isShown)

        // The first tap only swaps the description for the settings tutorial; the second tap opens
        // the app's details settings for a result.
        fingerTap(button)
        assertTrue(!description.isShown && tutorial.isShown)
        fingerTap(button)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, request.intent.action)

        // Overlay drawing is granted before the return, and the screen then goes home.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
