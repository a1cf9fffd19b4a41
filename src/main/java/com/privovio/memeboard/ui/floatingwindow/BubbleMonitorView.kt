/*
 * Collapses the floating bubble's expanded state when MonitorView reports a system-dialog close
 * caused by the home key or the recent-apps key.
 */
package com.privovio.memeboard.ui.floatingwindow

import com.privovio.memeboard.ui.floatingwindow.view.MonitorView
import com.socks.library.KLog

/**
 * 懸浮泡泡監聽器
 */
class BubbleMonitorView(
    private val service: FloatingBubbleService
) : MonitorView(service) {

    /**
     * 關閉系統對話框裡面的動作
     * @param reason 結束的方式
     */
    override fun onCloseSystemDialogs(reason: String) {
        // Any other reason is ignored, and if the service has no touch handler yet, nothing
        // happens.
        if (reason == HOME_KEY_EVENT) {
            //Home button click. 使用Home鍵，展開狀態會收起
            KLog.d(service.TAG, "Home button click.")
            service.floatingBubbleTouchImpl?.setExpandableState(false)
        } else if (reason == RECENT_KEY_EVENT) {
            //Recent button click. 使用最近應用程式鍵，展開狀態會收起
            KLog.d(service.TAG, "Recent button click.")
            service.floatingBubbleTouchImpl?.setExpandableState(false)
        }
    }
}
