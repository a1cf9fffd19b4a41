/*
 * Service helpers for a floating-window feature: they post and remove its foreground notification,
 * and open the editor, collection, Play Store or a browser from the service. The notification
 * functions share the id 146 (147 - 1), so cancel removes what open posted.
 */
package com.privovio.memeboard.extension

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import com.privovio.memeboard.R
import com.privovio.memeboard.ui.collection.CollectionActivity
import com.privovio.memeboard.ui.editor.editor.EditorActivity

fun Service.openFloatingWindowNotification() {
    val channelId =
        getString(R.string.window_notification_channel_id)
    val channelName = getString(R.string.window_notification_channel_message)
    // The builder is made on every version, but the channel and startForeground run only on O and
    // later, so on older versions nothing is posted.
    val notificationBuilder = NotificationCompat.Builder(this, channelId)
        .setOngoing(false)
        .setContentTitle(channelName)
        .setSmallIcon(R.drawable.ic_notification)
        .setColor(resources.getColor(R.color.purple_8068B4))

    if (SDK_INT >= Build.VERSION_CODES.O) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        channel.description = channelName
        // A low-importance channel with no sound keeps the notification quiet.
        channel.setSound(null, null)
        manager.createNotificationChannel(channel)
        val notification = notificationBuilder.build()
        this.startForeground(147 - 1, notification)
    }
}

fun Service.cancelFloatingWindowNotification() {
    // DETACH leaves the notification visible after foreground ends, so on O and later it is
    // cancelled explicitly by the same id.
    stopForeground(Service.STOP_FOREGROUND_DETACH)
    if (SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(147 - 1)
    }
}

fun Service.openEditor(uri: Uri?) {
    startActivity(EditorActivity.createIntent(this, uri))
}

fun Service.openCollection() {
    startActivity(CollectionActivity.createIntent(this))
}

/**
 * Same app-link-then-web-link fallback as Context.playStore. NEW_TASK is needed to start an
 * activity from a Service, and REORDER_TO_FRONT brings an existing instance of the target activity
 * forward.
 */
fun Service.openPlayStore(error: (() -> Unit)? = null) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(getString(R.string.play_store_uri, packageName))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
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

/**
 * No resolve check is made, so if no app can handle the URL, startActivity throws
 * ActivityNotFoundException.
 */
fun Service.openBrowser(url: String) {
    val uri = Uri.parse(url)
    val browserIntent = Intent(Intent.ACTION_VIEW, uri).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }
    startActivity(browserIntent)
}
