package com.privovio.memeboard

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * What a phone has at an app's start and Robolectric leaves out: shared storage is mounted, and
 * each content provider of the manifest (Facebook's and Firebase's initialisers among them) is
 * created rather than left until first use.
 */
fun startLikeAPhone() {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    // FileProvider keeps the folders of the first app it served, while each test gets new ones.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
    val context = RuntimeEnvironment.getApplication()
    val providers = context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
    providers.forEach { provider ->
        context.contentResolver.acquireContentProviderClient(provider.authority)?.close()
    }
}

/**
 * Runs the main looper until [found] gives a value, letting background work land in between.
 */
fun <T> awaitMain(found: () -> T?): T? {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        found()?.let { return it }
        Thread.sleep(100)
    }
    return null
}

/**
 * A finger's tap at the middle of [view] where its window shows it, as the window dispatches it
 * to whatever view lies there, held for [holdMillis] (past the long-press timeout it is a long
 * press); fails when the view is not shown, has no size or lies off its window.
 */
fun fingerTap(view: View, holdMillis: Long = 50) {
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("$view")
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val window = view.rootView
    assertTrue("$name is not shown", view.isShown)
    assertTrue("$name has no size", view.width > 0 && view.height > 0)
    assertTrue("$name lies off its window", x < window.width && y < window.height)
    val time = SystemClock.uptimeMillis()
    window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
    window.dispatchTouchEvent(MotionEvent.obtain(time, time + holdMillis, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Saves a picture of [view], as drawn, to target/screen-[name].png.
 */
fun saveScreen(view: View, name: String) {
    if (view.width == 0 || view.height == 0) return
    File("target/screen-$name.png").outputStream().use { picture(view).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * [view] as drawn on screen.
 */
fun picture(view: View): Bitmap =
    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

/**
 * The next service the app started of its own; the Firebase libraries start some of theirs too.
 */
fun nextAppService(): android.content.Intent? {
    val app = RuntimeEnvironment.getApplication()
    return generateSequence { shadowOf(app).nextStartedService }
        .firstOrNull { it.component?.packageName == app.packageName }
}

/**
 * The app running as on a phone (see [startLikeAPhone]) for one test, with [toolServer], when
 * given, answering for the tool server; Koin is stopped after the test.
 */
class RunningApp(private val toolServer: MockWebServer? = null) : ExternalResource() {
    override fun before() {
        startLikeAPhone()
        toolServer?.let { useToolServer(it) }
    }

    override fun after() {
        toolServer?.shutdown()
        stopKoin()
    }
}
