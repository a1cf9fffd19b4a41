/*
 * Sends an event name and an optional string map to Firebase Analytics, taking them directly
 * rather than as a UserEvent.
 */
package com.privovio.memeboard.model.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAdapter(private val firebase: FirebaseAnalytics) {
    /**
     * 送log到追蹤
     */
    fun log(eventName: String, eventParams: Map<String, String>? = null) {
        // Both a null and an empty map log the event with a null Bundle.
        if (eventParams.isNullOrEmpty()) {
            firebase.logEvent(eventName, null)
        } else {
            firebase.logEvent(eventName, eventParams.toBundle())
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
