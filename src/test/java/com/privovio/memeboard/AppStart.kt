package com.privovio.memeboard

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import kotlin.system.exitProcess

/**
 * The app's start under Robolectric, its host (not a test): the Application from the manifest,
 * then the launcher activity and each activity the app itself starts from there. It prints the
 * name of each activity or dialog it reaches and saves a picture of it to target/.
 * Run it with `mvn -q test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        startLikeAPhone()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            println("reached: ${activityClass.name}")
            val next = awaitMain { shadowOf(activity).nextStartedActivity }
            saveScreen(activity.window.decorView, "${++screen}-${activityClass.simpleName}")
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("dialog: ${shadowOf(dialog).title}")
                saveScreen(dialog.window!!.decorView, "$screen-dialog")
            }
            intent = next
        }
    }

    companion object {
        private const val MAX_SCREENS = 10

        @JvmStatic
        fun main(args: Array<String>) {
            exitProcess(if (JUnitCore.runClasses(AppStart::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
