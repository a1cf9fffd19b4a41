/*
 * Hides the rating-completed animation view when the expand view's animation ends, and skips it if
 * the view is null.
 */
package com.privovio.memeboard.ui.floatingwindow

import android.animation.Animator
import android.view.View

/**
 * customExpandView 動畫結束監聽器
 */
class ExpandViewAnimationEndListener(
    private val service: FloatingBubbleService
) : DefaultAnimatorListener() {

    /**
     * animation 動畫結束
     * @param animation
     */
    override fun onAnimationEnd(animation: Animator?) {
        service.ratingCompletedAnim?.visibility = View.GONE
    }
}
