/*
 * Normalizes a push message's data into one immutable set of fields, whether it arrives as a
 * Firebase RemoteMessage or as an Intent's string extras. Both constructors read the same keys,
 * and absent text becomes an empty string, so only sn can be null.
 */
package com.privovio.memeboard.model.notification

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage

class CustomNotification{
    val title: String
    val message: String
    val sound: String
    val targetType: Int
    val parameter: String
    val sn: Long?

    companion object {
        const val TITLE = "title"
        const val MESSAGE = "body"
        const val SOUND = "sound"
        const val TARGET_TYPE = "type"
        const val PARAMETER = "parameter"
        const val SN = "sn"
    }

    @JvmOverloads
    constructor(
        remoteMessage: RemoteMessage?
    ) {
        val data = remoteMessage?.data
        // A null message or a missing key yields an empty string rather than null.
        message = data?.get(MESSAGE) ?: ""
        title = data?.get(TITLE) ?: ""
        sound = data?.get(SOUND) ?: ""
        /**
         * 類型未指定預設為 0
         */
        targetType = data?.get(TARGET_TYPE)?.toIntOrNull() ?: 0
        parameter = data?.get(PARAMETER) ?: ""
        // For example "42" becomes 42L, while "abc" or an absent key leaves sn null instead of
        // defaulting to 0.
        sn = data?.get(SN)?.toLongOrNull()
    }

    @JvmOverloads
    constructor(
        intent: Intent?
    ) {
        // Values are read with getStringExtra, so each one, type and sn included, must have been
        // put as a String.
        message = intent?.getStringExtra(MESSAGE) ?: ""
        title = intent?.getStringExtra(TITLE) ?: ""
        sound = intent?.getStringExtra(SOUND) ?: ""
        /**
         * 類型未指定預設為 0
         */
        targetType = intent?.getStringExtra(TARGET_TYPE)?.toIntOrNull() ?: 0
        parameter = intent?.getStringExtra(PARAMETER) ?: ""
        sn = intent?.getStringExtra(SN)?.toLongOrNull()
    }


}
