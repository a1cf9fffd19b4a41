package com.privovio.memeboard.ui.floatingwindow.touchlistener

/**
 * Callbacks of the bubble's touch handling; each does nothing unless overridden.
 */
interface FloatingBubbleTouchListener {
    /**
     * The bubble was dropped on the remove target.
     */
    fun onRemove() {}

    /**
     * The bubble is being dragged; x and y are the raw touch position.
     */
    fun onMove(x: Float, y: Float) {}
}
