/*
 * Checks when RatingUseCase offers the rating card. clicksUntilCard calls updateRatingCondition
 * once per click and then asks checkRatingCondition, so it records the click numbers, counted from
 * the call, at which the card is due. resetRatingCondition then either restarts the count or ends
 * it.
 */
package com.privovio.memeboard.model.usecase

import com.privovio.memeboard.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingUseCaseTest {

    @get:Rule
    val runningApp = RunningApp()

    private lateinit var ratingUseCase: RatingUseCase

    @Before
    fun setUp() {
        // The use case comes from the Koin container that RunningApp starts.
        ratingUseCase = getKoin().get()
    }

    @Test
    fun `the card comes at 3 clicks, then 8, then one more each time`() {
        // The card is due at click 3, then at 8, then at every click after that: 9 and 10.
        assertEquals(listOf(3, 8, 9, 10), clicksUntilCard(4))
    }

    @Test
    fun `a good rating ends the card and a bad one starts the count again`() {
        // Uses up the first two cards, at 3 and 8.
        clicksUntilCard(2)
        ratingUseCase.resetRatingCondition(isPositiveScore = false)
        // After a bad rating the next card is due 9 clicks later.
        assertEquals(listOf(9), clicksUntilCard(1))

        ratingUseCase.resetRatingCondition(isPositiveScore = true)
        // After a good rating no card comes within 100 clicks.
        assertEquals(emptyList<Int>(), clicksUntilCard(1, maxClicks = 100))
    }

    /** The click counts, from now on, at which the card shows, the first [times] of them. */
    private fun clicksUntilCard(times: Int, maxClicks: Int = 20): List<Int> {
        val shown = mutableListOf<Int>()
        var clicks = 0
        // maxClicks caps the loop, so a card that never comes gives a short list instead of an
        // endless loop.
        while (shown.size < times && clicks < maxClicks) {
            ratingUseCase.updateRatingCondition()
            clicks++
            if (ratingUseCase.checkRatingCondition()) shown.add(clicks)
        }
        // Click numbers count from this call, not from the start of the test.
        return shown
    }
}
