package com.privovio.memeboard

import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What a phone does at an app's start and Robolectric leaves until first use: each content
 * provider of the manifest (Facebook's and Firebase's initialisers among them) is created.
 */
fun installContentProviders() {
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
