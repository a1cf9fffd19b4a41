/*
 * Handles two broadcast actions. The recommend action posts a notification for a recommended meme
 * and schedules the next recommendation. The open action starts the floating bubble service if
 * overlay permission is granted, then refreshes the stored notification image info and schedules
 * the next notification in a coroutine. Injected helpers supply the notification style and the
 * scheduling.
 */
package com.privovio.memeboard.ui.floatingwindow.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.privovio.memeboard.model.notification.NotificationHelper
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.window.NotificationShareArrived
import com.privovio.memeboard.model.usecase.NotificationUseCase
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import com.privovio.memeboard.util.getBitmapFromURL
import com.socks.library.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FloatingWindowBroadcastReceiverHelper : KoinComponent {
    private val TAG = FloatingWindowBroadcastReceiverHelper::class.java.simpleName

    companion object {
        const val RECOMMEND_MEME_URL = "recommend_meme_url"
        const val RECOMMEND_MEME_TITLE = "recommend_meme_title"
    }

    private val notificationHelper: NotificationHelper by inject()
    private val notificationUseCase: NotificationUseCase by inject()

    fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return

        // A new main-thread scope is made on each call and is neither kept nor cancelled here, so
        // launched work runs on after onReceive returns.
        val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        when (intent?.action) {
            FloatingWindowBroadcastReceiver.RECOMMEND_MEME_NOTIFICATION_ACTION -> {
                createNotification(context)
                // This runs as soon as createNotification returns, before the image has loaded,
                // because the notification is posted asynchronously.
                notificationUseCase.reserveRecommendNotification(context)
            }
            FloatingWindowBroadcastReceiver.OPEN_FLOATING_WINDOW_ACTION -> {
                openWindowService(context)
                scope.launch {
                    // The image info is updated before the next notification is reserved, since
                    // both run in sequence in one coroutine.
                    notificationUseCase.updateNotificationImageInfo()
                    notificationUseCase.reserveNotification(context)
                }
            }
        }
    }

    private fun createNotification(context: Context) {
        val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        val imageInfo = notificationUseCase.getNotificationImageInfo()

        val intent: Intent = Intent(context, FloatingBubbleService::class.java)
        intent.action = FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION
        // Missing image info puts empty strings in the extras, and the service gets them with the
        // expand action.
        intent.putExtra(RECOMMEND_MEME_URL, imageInfo?.imageUrl ?: "")
        intent.putExtra(RECOMMEND_MEME_TITLE, imageInfo?.title ?: "")

        // The fixed request code with FLAG_UPDATE_CURRENT reuses one pending intent, so each new
        // recommendation overwrites the extras of the previous one.
        val pendingIntent = PendingIntent.getService(
            context,
            FloatingWindowBroadcastReceiver.RECOMMEND_MEME_NOTIFICATION_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        scope.launch {
            // No notification is shown when the image cannot be loaded
            val image: Bitmap =
                withContext(Dispatchers.IO) { getBitmapFromURL(imageInfo?.imageUrl ?: "") } ?: return@launch

            val notification: Notification =
                notificationHelper.getStyle1(imageInfo?.title ?: "", imageInfo?.content ?: "", image)
                    .setContentIntent(pendingIntent)
                    .build()

            // The event is logged only after the image has loaded, just before posting.
            UserLogger.log(event = NotificationShareArrived(title = imageInfo?.title ?: ""))
            // Fixed id 193 means each new recommendation replaces the notification already shown.
            NotificationManagerCompat.from(context).notify(193, notification)
        }

    }

    private fun openWindowService(context: Context) {
        // Without overlay permission the call does nothing and gives no feedback.
        if (Settings.canDrawOverlays(context)) {
            // If the system refuses to start the service, the IllegalStateException is only
            // logged.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26, background starts must use startForegroundService, and the
                    // service then has to promote itself to the foreground.
                    context.startForegroundService(
                        Intent(
                            context,
                            FloatingBubbleService::class.java
                        )
                    )
                } else {
                    context.startService(Intent(context, FloatingBubbleService::class.java))
                }
            } catch (e: IllegalStateException) {
                KLog.d(TAG, "openWindowService with IllegalStateException.")
            }
        }
    }

}
