/*
 * Keeps the app in the foreground with an ongoing notification that uses a custom layout, and
 * tapping it sends FloatingBubbleService its expand action. Each start command first makes sure
 * the notification channel exists, then builds the PendingIntent and the notification, and then
 * promotes the service to the foreground. onBind returns null, so the service can only be started,
 * never bound.
 */
package com.privovio.memeboard.ui.permanentnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.privovio.memeboard.R
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService

/**
 * 常駐通知，快速開啟 MEME 使用
 */
class PermanentNotificationService: Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * Every start passes this same ID to startForeground, so repeated starts replace the one
         * notification instead of adding another.
         */
        const val ONGOING_NOTIFICATION_ID = 1
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // On API 26 and later the channel must exist before a notification is posted to its ID,
        // and creating it again with the same ID is harmless.
        createNotificationChannel()

        val notificationIntent = Intent(this, FloatingBubbleService::class.java)
        notificationIntent.action = FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION

        // Request code 0 with FLAG_UPDATE_CURRENT makes every start reuse one PendingIntent.
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
        val pendingIntent = PendingIntent.getService(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val contentView = RemoteViews(packageName, R.layout.layout_permanent_notification)
        val notification: Notification = NotificationCompat.Builder(
            this,
            getString(R.string.permanent_notification_channel_id)
        )
            .setCustomContentView(contentView)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .build()
        startForeground(ONGOING_NOTIFICATION_ID, notification)
        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so older versions skip this and post
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel =
                NotificationChannel(
                    getString(R.string.permanent_notification_channel_id),
                    getString(R.string.permanent_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(serviceChannel)
        }
    }

}
