/*
 * Passes floating-bubble touch events to the service. Removing the bubble cancels the
 * floating-window notification before the service stops itself, and every move reported for the
 * bubble closes the app status view.
 */
package com.privovio.memeboard.ui.floatingwindow

import com.privovio.memeboard.extension.cancelFloatingWindowNotification
import com.privovio.memeboard.ui.floatingwindow.touchlistener.DefaultFloatingBubbleTouchListener

/**
 * 懸浮泡泡，事件的監聽
 */
class FloatingBubbleTouchCallback(
    private val service: FloatingBubbleService
) : DefaultFloatingBubbleTouchListener() {

    /**
     * 移除懸浮窗通知並停止服務
     */
    override fun onRemove() {
        service.cancelFloatingWindowNotification()
        service.stopSelf()
    }

    /**
     * 懸浮窗移動，關閉App狀態顯示
     * @param x
     * @param y
     */
    override fun onMove(x: Float, y: Float) {
        service.closeAppStatusView()
    }
}
