/*
 * Tracks a UserEvent in Mixpanel, sending its parameters as a JSONObject of string properties, or
 * no properties when the map is empty.
 */
package com.privovio.memeboard.model.tracking

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MixpanelAdapter(private val mixPanelApi: MixpanelAPI) {
    fun log(event: UserEvent) {
        log(event.name, event.parameters)
    }

    /**
     * 送log到追蹤
     */
    private fun log(eventName: String, eventParams: Map<String, String>? = null) {
        if (eventParams.isNullOrEmpty()) {
            mixPanelApi.track(eventName)
        } else {
            mixPanelApi.track(eventName, eventParams.toJSONObject())
        }
    }

    /**
     * MAP轉JSONObject(mixpanel需要)
     */
    private fun Map<String, String>.toJSONObject(): JSONObject {
        // Each entry becomes a string property, e.g. {a=1} becomes {"a":"1"}.
        val jsonObj = JSONObject()
        for ((key, value) in this.entries) {
            jsonObj.put(key, value)
        }
        return jsonObj
    }
}
