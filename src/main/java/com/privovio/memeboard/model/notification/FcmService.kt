/*
 * Receives push messages from the base messaging service and turns each one into a
 * CustomNotification, then into a Payload through the injected NotificationHelper. It then routes
 * on the target type. Type 4 posts a notification whose tap expands the floating bubble. Type 5
 * starts that service directly when overlay drawing is allowed. Any other type posts a
 * notification that opens MainActivity with the payload.
 */
package com.privovio.memeboard.model.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import com.privovio.memeboard.ui.main.MainActivity
import com.privovio.notify_library.fcm.CMoneyBaseMessagingService
import com.privovio.notify_library.variable.CommonNotification
import com.google.firebase.messaging.RemoteMessage
import com.socks.library.KLog
import org.koin.android.ext.android.inject

class FcmService : CMoneyBaseMessagingService() {

    private val TAG = "FcmService"

    private val notificationHelper: NotificationHelper by inject()

    override fun dealWithCommonNotification(notification: CommonNotification, message: RemoteMessage) {
        KLog.i(TAG, "dealWithCommonNotification:" + message.data)
        handleNow(CustomNotification(message))
    }

    private fun handleNow(data: CustomNotification) {
        val payload = notificationHelper.getPayloadFromForeground(data)
        val title = payload.title.orEmpty()
        val message = payload.message.orEmpty()
        // Hash of the current millisecond timestamp's decimal string, so messages in the same
        // millisecond share an id and the later notify replaces the earlier notification.
        val notificationId: Int = System.currentTimeMillis().toString().hashCode()

        // 4: 懸浮視窗通知, 5: 直接開啟懸浮視窗
        when (payload.targetType) {
            4 -> {
                createWindowNotification(title, message, notificationId)
            }
            5 -> {
                openWindowService(title, message, notificationId)
            }
            else -> {
                createNotification(title, message, notificationId, payload)
            }
        }
    }

    private fun createNotification(
        title: String,
        message: String,
        notificationId: Int,
        payload: Payload
    ) {
        // Assigning flags replaces any that createIntent set; CLEAR_TASK only works with NEW_TASK,
        // so a tap discards the existing task and starts MainActivity fresh.
        val intent = MainActivity.createIntent(this, payload).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Using notificationId as the request code keeps each notification's PendingIntent
        // distinct, so a tap delivers only its own payload; Android 12 requires the mutability
        // flag.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification: Notification = notificationHelper.getStyle0(title, message)
            .setContentIntent(pendingIntent)
            .build()
        NotificationManagerCompat.from(this).notify(notificationId, notification)
    }

    private fun createWindowNotification(
        title: String,
        message: String,
        notificationId: Int
    ) {
        val intent = Intent(this, FloatingBubbleService::class.java).apply {
            this.action = FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION
        }
        // Request code 0 and a fixed action make every such PendingIntent match, so
        // FLAG_UPDATE_CURRENT keeps reusing one.
        val pendingIntent: PendingIntent =
            PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification: Notification = notificationHelper.getStyle0(title, message)
            .setContentIntent(pendingIntent)
            .build()
        NotificationManagerCompat.from(this).notify(notificationId, notification)
    }

    private fun openWindowService(
        title: String,
        message: String,
        notificationId: Int
    ) {
        // Without overlay permission the bubble cannot be drawn, so the user gets the tappable
        // notification instead.
        if (Settings.canDrawOverlays(this)) {
            try {
                // From Android O, a service started this way must call startForeground soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val serviceIntent = Intent(this, FloatingBubbleService::class.java)
                    this.startForegroundService(serviceIntent)
                } else {
                    val serviceIntent = Intent(this, FloatingBubbleService::class.java)
                    this.startService(serviceIntent)
                }
            } catch (e: IllegalStateException) {
                // Starting a service from the background can throw this; it is logged and dropped,
                // and no notification is shown.
                KLog.d(TAG, "openWindowService with IllegalStateException.")
            }
        } else {
            createWindowNotification(title, message, notificationId)
        }
    }
}
