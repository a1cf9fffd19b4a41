package com.privovio.memeboard.ui.floatingwindow.view

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.privovio.memeboard.R
import com.privovio.memeboard.ui.floatingwindow.touchlistener.FloatingBubbleTouchImpl
import com.privovio.memeboard.util.dpToPixels
import com.privovio.memeboard.util.getDefaultWindowParams

/**
 * The floating bubble: its own overlay window, at the end edge a third of the way down.
 */
class BubbleView(context: Context) : FrameLayout(context) {

    private val bubbleParams = getDefaultWindowParams().also {
        it.gravity = Gravity.TOP or Gravity.START
        it.width = context.dpToPixels(BUBBLE_SIZE)
        it.height = context.dpToPixels(BUBBLE_SIZE)
    }

    init {
        View.inflate(context, R.layout.floating_bubble_view, this)
    }

    /**
     * Adds the bubble window; call it once per view.
     */
    fun initBubbleParams(windowManager: WindowManager) {
        windowManager.addView(this, bubbleParams)
    }

    fun resetBubblePosition(context: Context, isLandscape: Boolean, windowSize: Point, windowManager: WindowManager) {
        bubbleParams.x = windowSize.x - bubbleParams.width
        bubbleParams.y = if (isLandscape) windowSize.y / 2 else windowSize.y / 3
        windowManager.updateViewLayout(this, bubbleParams)
    }

    internal fun setTouchListener(impl: FloatingBubbleTouchImpl?) {
        setOnTouchListener(impl)
    }

    companion object {
        /**
         * In dp, as the service's touch handling assumes.
         */
        private const val BUBBLE_SIZE = 80
    }
}
