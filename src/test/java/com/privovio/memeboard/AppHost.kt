package com.privovio.memeboard

import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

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
