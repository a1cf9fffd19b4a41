package com.privovio.memeboard.ui.floatingwindow

import android.animation.Animator

/**
 * An [Animator.AnimatorListener] whose callbacks do nothing; subclasses override what they need.
 */
open class DefaultAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}
}
