/*
 * Tracking event named window_rating2_send that records one parameter at construction.
 */
package com.privovio.memeboard.model.tracking.event.rating

import com.privovio.memeboard.model.tracking.UserEvent

/**
 * 送出評分
 * @param stars 星星數
 */
internal class WindowRating2Send(
    private val stars: Int
) : UserEvent() {
    override val name: String
        get() = "window_rating2_send"

    init {
        // The Int is passed as text, so stars 4 gives stars -> "4".
        this.setParameters(mapOf("stars" to stars.toString()))
    }
}
