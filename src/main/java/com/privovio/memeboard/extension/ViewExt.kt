/*
 * Extension functions that run fade, pulse and floating animations on any View. They share no
 * state, and each call starts its own animation. The looping ones do nothing on a view that is not
 * VISIBLE. The fade and horizontal-float ones change the view's visibility, either before the
 * animation starts or when it ends. The vertical float uses a property animator, and if the view
 * has not been laid out yet it waits for the first layout change before starting.
 */
package com.privovio.memeboard.extension

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.ViewCompat

/**
 * Pulses opacity between full and half. With the defaults it goes 1.0 to 0.5 over 1000 ms, then
 * back again, and repeats forever because -1 is Animation.INFINITE.
 */
fun View.splashAnimation(animDuration: Long = 1000L, animRepeatCount: Int = -1) {
    if (this.visibility != View.VISIBLE) return

    val alphaAnimation = AlphaAnimation(1.0f, 0.5f).apply {
        duration = animDuration
        repeatCount = animRepeatCount
        repeatMode = Animation.REVERSE
    }
    startAnimation(alphaAnimation)
}

fun View.fadeInAnimation(animDuration: Long = 1000L, endAction: (() -> Unit)? = null) {
    // The view is made visible before the 0-to-1 animation starts so the fade is drawn; endAction
    // runs only once the animation reports its end.
    this.visibility = View.VISIBLE

    val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
        duration = animDuration
        setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                endAction?.invoke()
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }
    this.startAnimation(alphaAnimation)
}

fun View.fadeOutAnimation(animDuration: Long = 1000L) {
    val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
        duration = animDuration
        setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hides with GONE after the fade, so the view also gives up its layout space.
                this@fadeOutAnimation.visibility = View.GONE
            }
        })
    }
    this.startAnimation(alphaAnimation)
}

fun View.floatVerticalAnim(animDuration: Long = 1000L, animRepeatCount: Int = -1) {
    if (this.visibility != View.VISIBLE) return

    val animatorList = mutableListOf<Animator>()
    // The animator reads translationY now, so it needs a view that is laid out with no pending
    // layout. Otherwise the same setup waits for the next layout pass.
    if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
        // Starting from translationY 0, one cycle moves -20, then +20, then -20 over 1000 ms. It
        // jumps to -20 at the start, and -1 repeats it forever.
        val longerYAnim = ObjectAnimator.ofFloat(this, "translationY", this.translationY - 20, this.translationY + 20, this.translationY - 20).apply {
            duration = 1000
            repeatCount = animRepeatCount
        }
        animatorList.add(longerYAnim)

        val set = AnimatorSet()
        set.playTogether(animatorList)
        // animDuration delays the set's start here and does not set the cycle length. The set
        // starts the animator, so it first moves after the delay.
        set.startDelay = animDuration
        set.start()
    } else {
        // Wait for the first layout pass before animating
        this.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removed first so the animation is set up only once, not on every later layout
                // change.
                view.removeOnLayoutChangeListener(this)
                val longerYAnim = ObjectAnimator.ofFloat(this@floatVerticalAnim, "translationY", view.translationY - 20, view.translationY + 20, view.translationY - 20).apply {
                    duration = 1000
                    repeatCount = animRepeatCount
                }
                animatorList.add(longerYAnim)

                val set = AnimatorSet()
                set.playTogether(animatorList)
                set.startDelay = animDuration
                set.start()
            }
        })
    }
}

fun View.floatHorizontalAnim(animDuration: Long = 1000L, animRepeatCount: Int = -1) {
    if (this.visibility != View.VISIBLE) return

    // Moves the view from -20 to 20 on the x axis and then reverses. It is drawn offset without
    // changing its layout position.
    val translateAnimation = TranslateAnimation(-20f, 20f, 0f, 0f).apply {
        duration = animDuration
        repeatCount = animRepeatCount
        repeatMode = Animation.REVERSE
        setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Leaves the view INVISIBLE, keeping its space, once the animation reports that it
                // has ended.
                this@floatHorizontalAnim.visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }
    this.startAnimation(translateAnimation)
}
