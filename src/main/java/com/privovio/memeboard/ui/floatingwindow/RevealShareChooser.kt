/*
 * Swaps the loading view for the share chooser, skipping either view if null.
 */
package com.privovio.memeboard.ui.floatingwindow

import android.view.View

/**
 * 顯示分享視窗
 */
internal fun FloatingBubbleService.revealShareChooser() {
    loadingView?.visibility = View.GONE
    customChooserView?.setIsVisible(true, true)
}
