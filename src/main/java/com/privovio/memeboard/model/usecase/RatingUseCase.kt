/*
 * Decides when to ask for a rating, using a click counter and a moving threshold that are both
 * kept in preferences. updateRatingCondition counts clicks, checkRatingCondition compares the
 * count with the threshold and raises the threshold each time it fires, and resetRatingCondition
 * reacts to the user's answer.
 */
package com.privovio.memeboard.model.usecase

import com.privovio.memeboard.model.persistence.LocalSharedPreferences

class RatingUseCase(
        private val localSharedPreferences: LocalSharedPreferences
) {

    companion object {

        // 低分詢問門檻
        const val LOW_RATING_COUNT_LIMIT = 3
        // 高分詢問門檻
        const val HIGH_RATING_COUNT_LIMIT = 8
    }

    /**
     *  檢查用戶點擊圖片是否達成評分詢問門檻
     */
    fun checkRatingCondition(): Boolean {
        return when {
            localSharedPreferences.clickMemeCount >= localSharedPreferences.ratingCountLimit -> {
                // The first prompt at 3 clicks raises the threshold to 8; after that, each prompt
                // raises it by one, for example from 8 to 9.
                if (localSharedPreferences.ratingCountLimit == LOW_RATING_COUNT_LIMIT) {
                    localSharedPreferences.ratingCountLimit = HIGH_RATING_COUNT_LIMIT
                } else {
                    localSharedPreferences.ratingCountLimit = localSharedPreferences.ratingCountLimit + 1
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     *  用戶點擊評分彈窗時，停止評分詢問或者重置計數門檻
     */
    fun resetRatingCondition(isPositiveScore: Boolean) {
        // Answers given below 8 clicks change nothing.
        if (localSharedPreferences.clickMemeCount < HIGH_RATING_COUNT_LIMIT) return

        // A positive answer sets the threshold to Int.MAX_VALUE, which in effect stops further
        // prompts.
        if (isPositiveScore) {
            if (localSharedPreferences.clickMemeCount >= HIGH_RATING_COUNT_LIMIT) {
                localSharedPreferences.ratingCountLimit = Int.MAX_VALUE
            }
        } else {
            // A negative answer zeroes the count, so the clicks must climb back to the current
            // threshold before the next prompt.
            localSharedPreferences.clickMemeCount = 0
        }
    }

    /**
     *  更新用戶點擊次數計數器
     */
    fun updateRatingCondition() {
        localSharedPreferences.clickMemeCount = localSharedPreferences.clickMemeCount + 1
    }
}
