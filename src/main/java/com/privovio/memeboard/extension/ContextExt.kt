/*
 * Extension functions on Context that open outside screens (Custom Tabs, share sheets, the Play
 * Store, Messenger), show long toasts, report whether a usable network is active and read system
 * bar heights. They keep no shared state. The only links between them are that openFbMessenger
 * falls back to openCustomTab, and playStore tries an app link before a web link on the same
 * intent.
 */
package com.privovio.memeboard.extension

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.privovio.memeboard.R

val Context.alarmManager: AlarmManager
    get() = getSystemService(Context.ALARM_SERVICE) as AlarmManager

/**
 * Shows the page in a Custom Tab whose toolbar uses the purple colour resource and which shows the
 * page title.
 */
fun Context.openCustomTab(uri: Uri) {
    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(ContextCompat.getColor(this, R.color.purple_B49DDC))
        .build()
    CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(colorSchemeParams)
        .setShowTitle(true)
        .build()
        .launchUrl(this, uri)
}

fun Context.shareApp() {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
        type = "text/plain"
    }

    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_title))
    startActivity(shareIntent)
}

fun Context.shareText(text: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }

    val shareIntent = Intent.createChooser(sendIntent, "")
    startActivity(shareIntent)
}

/**
 * Tries the play_store_uri link first. If no installed app resolves it, the same intent is
 * retargeted to play_store_url. Only when neither resolves is error invoked, so leaving error null
 * makes that case silent.
 */
fun Context.playStore(error: (() -> Unit)? = null) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(getString(R.string.play_store_uri, packageName))
    }
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        intent.apply {
            data = Uri.parse(getString(R.string.play_store_url, packageName))
        }
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            error?.invoke()
        }
    }
}

fun Context.openFbMessenger() {
    val fbIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.fb_uri)))
    try {
        startActivity(fbIntent)
    } catch (e: ActivityNotFoundException) {
        val uri = Uri.parse(getString(R.string.fb_url))
        openCustomTab(uri)
    }
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * On Q and later this returns true only when the active network reports cellular, Wi-Fi or
 * Ethernet transport, so a missing network or any other transport gives false. Older versions use
 * the connected flag of activeNetworkInfo.
 */
@SuppressLint("MissingPermission")
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        capabilities?.run {
            if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                return true
            }
        }
    } else {
        connectivityManager.activeNetworkInfo?.run {
            if (isConnected) {
                return true
            }
        }
    }
    return false
}

fun Context.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to 0
    // pixels.
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

fun Context.getNavigationBarHeight(): Int {
    val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

/**
 * T is reified so its class is known at run time. CLEAR_TASK with NEW_TASK empties the task so T
 * starts as its only activity, and NEW_TASK also lets non-Activity contexts call this.
 */
inline fun <reified T> Context.startActivityWithClearTask() {
    val intent = Intent(this, T::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}
