/*
 * Broadcast receiver that hands every broadcast it gets to a helper object. Its companion holds
 * the two intent action strings and the PendingIntent request codes that go with them.
 */
package com.privovio.memeboard.ui.floatingwindow.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent

class FloatingWindowBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * The lazy delegate creates the helper on the first broadcast and reuses it for later
     * broadcasts delivered to this same receiver instance.
     */
    private val helper: FloatingWindowBroadcastReceiverHelper by lazy {
        FloatingWindowBroadcastReceiverHelper()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Forwards the context and intent unchanged, so the helper decides how to handle each
        // action.
        helper.onReceive(context = context, intent = intent)
    }

    /**
     * The two request codes differ, 1023 and 193, so PendingIntents built for this receiver with
     * each action stay distinct.
     */
    companion object {

        /**
         * 開啟 Floating Window Action
         */
        const val OPEN_FLOATING_WINDOW_ACTION = "com.privovio.memeboard.intent.action.OPEN_FLOATING_WINDOW_ACTION"

        /**
         * [OPEN_FLOATING_WINDOW_ACTION] pending intent 請求代碼
         */
        const val OPEN_FLOATING_WINDOW_REQUEST_CODE = 1023

        /**
         * 推薦梗圖 Action
         */
        const val RECOMMEND_MEME_NOTIFICATION_ACTION = "com.privovio.memeboard.intent.action.RECOMMEND_MEME_NOTIFICATION_ACTION"

        /**
         * [RECOMMEND_MEME_NOTIFICATION_ACTION] pending intent 請求代碼
         */
        const val RECOMMEND_MEME_NOTIFICATION_REQUEST_CODE = 193
    }
}
