/*
 * Drives a floating bubble window from raw touch events. ACTION_DOWN records the window and finger
 * positions. A move past the system touch slop turns the touch into a drag, which repositions the
 * window and shows the remove target. On release, a drag either ends on the remove target or snaps
 * to a side edge, while a touch that never became a drag toggles the panel. Positions are the
 * bubble's WindowManager.LayoutParams x and y, written back with updateViewLayout.
 */
package com.privovio.memeboard.ui.floatingwindow.touchlistener

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.view.isVisible
import com.privovio.memeboard.ui.floatingwindow.FloatingCollapseListener
import com.privovio.memeboard.ui.floatingwindow.view.BubbleView
import com.privovio.memeboard.ui.floatingwindow.view.ExpandableView
import com.privovio.memeboard.ui.floatingwindow.view.RemoveBubbleView
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Moves the bubble window with the finger. On release the bubble snaps to the screen edge given by
 * [Builder.gravity], or, dropped on the remove target, calls [FloatingBubbleTouchListener.onRemove].
 * A tap opens or closes the panel.
 */
internal class FloatingBubbleTouchImpl(private val builder: Builder) : View.OnTouchListener {

    private var isExpanded = false
    private var isDragging = false
    /**
     * The window position at ACTION_DOWN; each move is applied from it, not step by step.
     */
    private var startX = 0
    private var startY = 0
    private var touchX = 0f
    private var touchY = 0f
    private val touchSlop = ViewConfiguration.get(builder.bubbleView.context).scaledTouchSlop

    /**
     * Read afresh on each access. The cast throws unless the bubble already has
     * WindowManager.LayoutParams.
     */
    private val bubbleParams: WindowManager.LayoutParams
        get() = builder.bubbleView.layoutParams as WindowManager.LayoutParams

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                startX = bubbleParams.x
                startY = bubbleParams.y
                touchX = event.rawX
                touchY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - touchX
                val dy = event.rawY - touchY
                // Until one axis passes the slop, moves are ignored: with a slop of 8, dx 5 and dy
                // 3 still count as a tap. Once dragging, small moves are applied as well.
                if (!isDragging && abs(dx) < touchSlop && abs(dy) < touchSlop) return true
                isDragging = true
                moveBubble(startX + dx.toInt(), startY + dy.toInt())
                builder.removeView.isVisible = true
                builder.touchListener.onMove(event.rawX, event.rawY)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isDragging) {
                    // Only ACTION_UP counts as a tap; a cancelled touch toggles nothing.
                    if (event.action == MotionEvent.ACTION_UP) setExpandableState(!isExpanded)
                    return true
                }
                builder.removeView.isVisible = false
                if (isOnRemoveView()) {
                    builder.touchListener.onRemove()
                } else {
                    snapToEdge()
                }
            }
        }
        return true
    }

    /**
     * Shows or hides the panel and tells the service.
     */
    fun setExpandableState(isExpanded: Boolean) {
        this.isExpanded = isExpanded
        builder.expandableView?.isVisible = isExpanded
        if (isExpanded) builder.collapseListener.expandView() else builder.collapseListener.collapseView()
    }

    private fun isOnRemoveView(): Boolean {
        // Returns false when the remove view has no window params, for example before it is added.
        val removeParams = builder.removeView.layoutParams as? WindowManager.LayoutParams ?: return false
        val bubbleCenterX = bubbleParams.x + builder.bubbleViewWidth / 2f
        val bubbleCenterY = bubbleParams.y + builder.bubbleViewHeight / 2f
        val removeCenterX = removeParams.x + builder.removeBubbleSize / 2f
        val removeCenterY = removeParams.y + builder.removeBubbleSize / 2f
        // The centres must be closer than the target size: bubble centre (140, 900), target centre
        // (140, 1000) and size 120 give 100 < 120, a hit.
        return hypot(bubbleCenterX - removeCenterX, bubbleCenterY - removeCenterY) < builder.removeBubbleSize
    }

    private fun snapToEdge() {
        val x = if (builder.gravity == Gravity.START) {
            builder.screenBorderPadding
        } else {
            // Any gravity other than START puts the bubble at the right edge: width 1080, bubble
            // 200 and padding 20 give x = 860.
            builder.displayWidth - builder.bubbleViewWidth - builder.screenBorderPadding
        }
        val maxY = builder.displayHeight - builder.bubbleViewHeight - builder.startTop
        // maxY is floored at 0 because coerceIn throws when the minimum exceeds the maximum, which
        // happens on a screen shorter than the bubble plus startTop.
        moveBubble(x, bubbleParams.y.coerceIn(0, maxY.coerceAtLeast(0)))
    }

    private fun moveBubble(x: Int, y: Int) {
        val params = bubbleParams
        params.x = x
        params.y = y
        builder.windowManager.updateViewLayout(builder.bubbleView, params)
    }

    /**
     * All sizes share the pixel space of the window params. When expandableView is null, taps
     * still reach collapseListener.
     */
    class Builder(
        val displayWidth: Int,
        val displayHeight: Int,
        val bubbleView: BubbleView,
        val removeView: RemoveBubbleView,
        val expandableView: ExpandableView?,
        val bubbleViewWidth: Int,
        val bubbleViewHeight: Int,
        val screenBorderPadding: Int,
        val windowManager: WindowManager,
        val touchListener: FloatingBubbleTouchListener,
        val collapseListener: FloatingCollapseListener,
        val removeBubbleSize: Int,
        val gravity: Int,
        val expandPadding: Int,
        val startTop: Int
    )
}
