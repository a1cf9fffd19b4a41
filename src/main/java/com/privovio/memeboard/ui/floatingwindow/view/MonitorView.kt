/*
 * Blank view whose onCloseSystemDialogs does nothing; subclasses may override it and compare
 * reason against these constants.
 */
package com.privovio.memeboard.ui.floatingwindow.view

import android.content.Context
import android.view.View

open class MonitorView(context: Context): View(context)
{
    override fun onCloseSystemDialogs(reason: String) {}

    companion object {
        const val HOME_KEY_EVENT = "homekey"
        const val RECENT_KEY_EVENT = "recentapps"
    }
}
