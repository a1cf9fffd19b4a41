package com.privovio.notify_library.fcm

import com.privovio.notify_library.variable.CommonNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Turns each incoming message into a [CommonNotification] and hands it to the app.
 */
abstract class CMoneyBaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        dealWithCommonNotification(CommonNotification(message.data), message)
    }

    open fun dealWithCommonNotification(notification: CommonNotification, message: RemoteMessage) {
    }
}
