/*
 * Forwards a UserEvent to the Facebook App Events logger, converting its string parameters to a
 * Bundle, or passing null when there are none.
 */
package com.privovio.memeboard.model.tracking

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

class FacebookAdapter(private val appEventsLogger: AppEventsLogger) {
    fun log(event: UserEvent) {
        log(event.name, event.parameters)
    }

    /**
     * 送log到追蹤
     */
    private fun log(eventName: String, eventParams: Map<String, String>? = null) {
        // An empty map is sent as a null Bundle rather than an empty one.
        if (eventParams.isNullOrEmpty()) {
            appEventsLogger.logEvent(eventName, null)
        } else {
            appEventsLogger.logEvent(eventName, eventParams.toBundle())
        }
    }

    /**
     * Map轉Bundle
     */
    private fun Map<String, String>.toBundle(): Bundle {
        val bundle = Bundle()
        for ((key, value) in this.entries) {
            bundle.putString(key, value)
        }
        return bundle
    }
}
