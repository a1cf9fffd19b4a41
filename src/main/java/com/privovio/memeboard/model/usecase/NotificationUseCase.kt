/*
 * Schedules two alarms that broadcast to FloatingWindowBroadcastReceiver, and caches one meme
 * picked from the warehouse feed as JSON for the notification content. updateNotificationImageInfo
 * writes the cached info that getNotificationImageInfo reads back, and each pick skips the id
 * cached last time so the content changes between updates. The info refresh and the
 * floating-window alarm stop once the user has shared any image, but the recommendation alarm is
 * scheduled regardless. Both alarms take their trigger time from getReserveTime.
 */
package com.privovio.memeboard.model.usecase

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.privovio.memeboard.R
import com.privovio.memeboard.extension.alarmManager
import com.privovio.memeboard.model.network.NetworkInterface
import com.privovio.memeboard.model.persistence.LocalSharedPreferences
import com.privovio.memeboard.ui.floatingwindow.data.NotificationImageInfo
import com.privovio.memeboard.ui.floatingwindow.notification.FloatingWindowBroadcastReceiver
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.socks.library.KLog
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  負責通知打開用戶圖片複製介面
 */
class NotificationUseCase(
        private val networkInterface: NetworkInterface,
        private val localSp: LocalSharedPreferences,
        private val gson: Gson,
        private val context: Context
) {

        companion object {
                // 預約開啟浮動視窗通知的小時
                const val OPEN_FLOATING_WINDOW_HOUR = 22
                // 預約開啟浮動視窗通知的分鐘
                const val OPEN_FLOATING_WINDOW_MIN = 23
                // 預約推薦通知的小時
                const val RECOMMEND_NOTIFICATION_HOUR = 19
                // 預約推薦通知的分鐘
                const val RECOMMEND_NOTIFICATION_MIN = 30
        }

        private val TAG = "NotificationUseCase"

        suspend fun updateNotificationImageInfo() {
                // After any share, the cached info is left as it is and the notification content
                // stops refreshing.
                if (localSp.shareImageCount > 0 ) return

                withContext(Dispatchers.IO) {
                        // This is read before the network call so the new pick can exclude the id
                        // shown last time; if nothing is cached or parsing fails, oldItem is null
                        // and no id is excluded.
                        val oldItem = getNotificationImageInfo()
                        networkInterface.getMemeWareHouseData()
                                .onSuccess { memeWareHouseItem ->
                                        val item = memeWareHouseItem.firstOrNull {
                                                !it.title.isNullOrEmpty()
                                                        && !it.hashtag.isNullOrEmpty()
                                                        && it.id.toString() != oldItem?.id
                                                        && !it.src.isNullOrEmpty()
                                        }
                                        // The chosen entry overwrites the previous cached JSON,
                                        // with its title inserted into a localized string
                                        // template.
                                        localSp.notificationImageInfo = NotificationImageInfo(
                                                item?.id.toString(),
                                                context.getString(R.string.local_recommender_notification, item?.title.orEmpty()),
                                                item?.hashtag.orEmpty(),
                                                item?.src.orEmpty()
                                        ).run { gson.toJson(this) }

                                }
                                .onFailure {
                                        // On failure the previously cached info stays in place.
                                        KLog.e(TAG, "updateNotificationImageInfo failed with $it.")
                                }
                }
        }

        fun getNotificationImageInfo(): NotificationImageInfo? {
                return try {
                        // Returns null when parsing fails, and Gson also yields null for null
                        // input, so callers must handle null.
                        gson.fromJson<NotificationImageInfo?>(
                                localSp.notificationImageInfo,
                                object : TypeToken<NotificationImageInfo>() {}.type
                        )
                } catch (e: JsonParseException) {
                        KLog.e(TAG, "updateNotificationImageInfo failed with $e.")
                        null
                }
        }

        /**
         *  選圖廣播、通知打開用戶圖片複製介面
         */
        fun reserveNotification(context: Context) {
                if (localSp.shareImageCount > 0) return

                val intent = Intent(context, FloatingWindowBroadcastReceiver::class.java).apply {
                        action = FloatingWindowBroadcastReceiver.OPEN_FLOATING_WINDOW_ACTION
                }

                // A fixed request code with FLAG_UPDATE_CURRENT reuses the same PendingIntent on
                // every call, so the alarm set below replaces any earlier one instead of adding
                // another; Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
                val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        FloatingWindowBroadcastReceiver.OPEN_FLOATING_WINDOW_REQUEST_CODE,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                context.alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        getReserveTime(OPEN_FLOATING_WINDOW_HOUR, OPEN_FLOATING_WINDOW_MIN),
                        pendingIntent
                )
        }

        fun reserveRecommendNotification(context: Context) {
                val intent = Intent(context, FloatingWindowBroadcastReceiver::class.java).apply {
                        action = FloatingWindowBroadcastReceiver.RECOMMEND_MEME_NOTIFICATION_ACTION
                }

                // The different action keeps this PendingIntent distinct from the floating-window
                // one, so the two alarms do not replace each other.
                val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        FloatingWindowBroadcastReceiver.RECOMMEND_MEME_NOTIFICATION_REQUEST_CODE,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                context.alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        getReserveTime(RECOMMEND_NOTIFICATION_HOUR, RECOMMEND_NOTIFICATION_MIN),
                        pendingIntent
                )
        }

        private fun getReserveTime(reserveHour: Int, reserveMin: Int): Long {
                // The three-minute margin pushes a target that is less than three minutes away to
                // the next day: at 22:21 with a 22:23 target, now plus three minutes is 22:24,
                // which is past the target, so the alarm goes to 22:23 tomorrow.
                val currentTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1) * 3
                val reserveTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, reserveHour)
                        set(Calendar.MINUTE, reserveMin)
                }
                if (currentTime > reserveTime.timeInMillis) reserveTime.add(Calendar.DATE, 1)
                return reserveTime.timeInMillis
        }
}
