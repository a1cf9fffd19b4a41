/*
 * Turns push and share data into a Payload, resolves it to a TargetType, and builds the
 * notifications shown for it. Payloads come from three places: a CustomNotification received in
 * the foreground, the extras of the Intent a notification tap delivers, and a shared Uri. Each
 * path yields a numeric targetType plus a raw parameter string, which convertPayloadToTargetType
 * maps to a fixed screen or parses with the shared Gson. Constructing the helper registers the
 * default channel, which both getStyle builders use unless another id is passed.
 */
package com.privovio.memeboard.model.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.privovio.memeboard.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.socks.library.KLog
import java.net.URLDecoder
import org.json.JSONObject

/**
 * Wrapping the given context makes getString, getSystemService and the builders' Context resolve
 * against it; property initialisers run in order before init, so both ids and manager exist when
 * createChannels runs.
 */
class NotificationHelper(
    val context: Context,
    val gson: Gson
) : ContextWrapper(context) {

    private val DEFAULT_CHANNEL_ID =
        getString(R.string.default_notification_channel_id)
    private val DEFAULT_CHANNEL_ID_MESSAGE =
        getString(R.string.default_notification_channel_message)

    private val manager: NotificationManager =
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    init {
        createChannels()
    }

    /**
     * Runs only on API 26 and later; an already registered channel is left as it is, so values
     * changed here do not reach it.
     */
    private fun createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // create android channel
            var androidChannel: NotificationChannel? =
                manager.getNotificationChannel(DEFAULT_CHANNEL_ID)
            if (androidChannel == null) {
                androidChannel = NotificationChannel(
                    DEFAULT_CHANNEL_ID,
                    DEFAULT_CHANNEL_ID_MESSAGE,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // Set before registering, since the registered channel keeps the values it had.
                androidChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                manager.createNotificationChannel(androidChannel)
            }
        }
    }

    /**
     * app 在前景時，取得推播傳送的 payload
     *
     * @param customNotification 推播資料
     *
     * @return Payload
     */
    fun getPayloadFromForeground(customNotification: CustomNotification): Payload {
        KLog.d("notification", "getPayloadFromForeground")
        val parameter = customNotification.parameter
        val title = customNotification.title
        val message = customNotification.message
        val sn = customNotification.sn

        var targetType: Int = Payload.TYPE_0
        // The type sits inside the parameter JSON, e.g. {"type":"3","title":"T","url":"u"} gives
        // 3, and getString also returns a numeric value as text. A non-integer value keeps TYPE_0,
        // while a parameter that is not JSON or lacks "type" throws JSONException to the caller.
        if (parameter.isNotEmpty()) {
            JSONObject(parameter).getString("type").toIntOrNull()?.let {
                targetType = it
            }
        }

        return Payload(
            sn = sn,
            title = title,
            message = message,
            targetType = targetType,
            parameter = parameter
        )
    }

    /**
     * app 在背景時，取得推播傳送的 payload
     *
     * @param intent 處理 click/action pending intent 的 intent
     * @return Payload
     */
    fun getPayloadFromBackground(intent: Intent): Payload? {
        KLog.d("notification", "getPayloadFromBackground")
        // An Intent without extras yields null rather than a Payload.
        val extras: Bundle = intent.extras ?: return null

        // Extras carry every value as a string; a missing or non-numeric sn becomes null and
        // missing text becomes empty.
        val sn = extras.getString(CustomNotification.SN)?.toLongOrNull()
        val title = extras.getString(CustomNotification.TITLE).orEmpty()
        val message = extras.getString(CustomNotification.MESSAGE).orEmpty()
        val parameter = extras.getString(CustomNotification.PARAMETER).orEmpty()

        var targetType: Int = Payload.TYPE_0
        // Same rule as the foreground path: the type is read from the parameter JSON, not from its
        // own extra.
        if (parameter.isNotEmpty()) {
            JSONObject(parameter).getString("type").toIntOrNull()?.let {
                targetType = it
            }
        }

        return Payload(
            sn = sn,
            title = title,
            message = message,
            targetType = targetType,
            parameter = parameter
        )
    }

    /**
     * 當透過 share 功能進入 app 時，取得傳送的 payload
     *
     * @param uri 傳送進 app 中的 uri
     * @return Payload
     */
    fun getShareIntentPayload(uri: Uri): Payload {
        // The whole URI is decoded before it is parsed again, so an encoded query such as
        // "type%3D3%26parameter%3D..." becomes "type=3&parameter=..." and can be read. URLDecoder
        // also turns '+' into a space.
        val decodedUri = Uri.parse(URLDecoder.decode(uri.toString(), "UTF-8"))

        // A missing or non-numeric type falls back to TYPE_0, so "?type=x&parameter=p" gives
        // TYPE_0 with parameter "p".
        val targetType = decodedUri.getQueryParameter("type")?.toIntOrNull()
            ?: Payload.TYPE_0
        val parameter = decodedUri.getQueryParameter("parameter").orEmpty()

        return Payload(
            sn = null,
            title = "",
            message = "",
            targetType = targetType,
            parameter = parameter
        )
    }

    /**
     * 將目標型別由 Int 轉換為 [TargetType]
     *
     * @param payload Payload
     *
     * @return TargetType?
     */
    fun convertPayloadToTargetType(payload: Payload): TargetType? {
        // Types 2 and 3 parse the parameter into Browser or WebView, and Gson skips keys those
        // classes lack, so the "type" key in the same JSON is harmless; e.g. targetType 3 with
        // {"type":"3","title":"T","url":"u"} gives WebView("T", "u"). Unknown types and JSON that
        // fails to parse give null.
        return when (payload.targetType) {
            Payload.TYPE_0 -> TargetType.HomePage
            Payload.TYPE_1 -> TargetType.TutorialPage
            Payload.TYPE_2 -> getParameter<TargetType.Browser>(payload.parameter)
            Payload.TYPE_3 -> getParameter<TargetType.WebView>(payload.parameter)
            Payload.TYPE_4 -> TargetType.WindowServicePage
            Payload.TYPE_5 -> TargetType.WindowService
            else -> null
        }
    }

    /**
     * Reified so the class reaches Gson at run time; JsonParseException, parent of Gson's syntax
     * errors, becomes null, and other exceptions propagate.
     */
    private inline fun <reified T> getParameter(originalMessage: String): T? = try {
        gson.fromJson<T>(originalMessage, T::class.java)
    } catch (e: JsonParseException) {
        null
    }

    /**
     * Returns an unbuilt builder that the caller must build and post. High priority governs
     * heads-up display below Android 8; from Android 8 the channel's importance applies instead.
     * BigTextStyle lets a long body expand.
     */
    fun getStyle0(
        title: String,
        body: String,
        channelId: String = DEFAULT_CHANNEL_ID
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(this, R.color.purple_B49DDC))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(body))
    }

    /**
     * Same settings as getStyle0, but the bitmap serves as both the collapsed large icon and the
     * expanded big picture.
     */
    fun getStyle1(
        title: String,
        body: String,
        bitmap: Bitmap,
        channelId: String = DEFAULT_CHANNEL_ID
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(bitmap)
            .setColor(ContextCompat.getColor(this, R.color.purple_B49DDC))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
    }
}
