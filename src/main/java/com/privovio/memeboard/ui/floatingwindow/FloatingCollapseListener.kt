/*
 * Callback contract for telling a floating window to collapse or expand.
 */
package com.privovio.memeboard.ui.floatingwindow

/**
 * Floating Window 收合與展開監聽器
 */
internal interface FloatingCollapseListener {
    fun collapseView()
    fun expandView()
}
