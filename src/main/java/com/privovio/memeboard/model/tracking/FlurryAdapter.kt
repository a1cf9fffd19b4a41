/*
 * Logs a UserEvent through the static FlurryAgent, passing the parameter map only when it has
 * entries.
 */
package com.privovio.memeboard.model.tracking

import com.flurry.android.FlurryAgent

class FlurryAdapter {
    /**
     * 送log到追蹤
     */
    fun log(event: UserEvent) {
        if (event.parameters.isEmpty()) {
            FlurryAgent.logEvent(event.name)
        } else {
            FlurryAgent.logEvent(event.name, event.parameters)
        }
    }
}
