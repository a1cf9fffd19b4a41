/*
 * Places a square remove target as its own overlay window, centered horizontally near the bottom
 * of the screen. initRemoveBubbleParams replaces the default window parameters with a sized and
 * positioned set and adds this view to the WindowManager.
 */
package com.privovio.memeboard.ui.floatingwindow.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.privovio.memeboard.R
import com.privovio.memeboard.extension.getNavigationBarHeight
import com.privovio.memeboard.extension.getStatusBarHeight
import com.privovio.memeboard.util.dpToPixels
import com.privovio.memeboard.util.getDefaultWindowParams

class RemoveBubbleView : FrameLayout {

    /**
     * Replaced in initRemoveBubbleParams; the default set is used only until then.
     */
    private var removeBubbleParams = getDefaultWindowParams()

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.floating_remove_bubble_view, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.floating_remove_bubble_view, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.floating_remove_bubble_view, this)
    }

    fun initRemoveBubbleParams(
        windowManager: WindowManager, windowSize: Point
    ) {
        val size = context.dpToPixels(REMOVE_ICON_SIZE)
        removeBubbleParams = getDefaultWindowParams().also {
            it.gravity = Gravity.TOP or Gravity.START
            it.width = size
            it.height = size
            // Centered by integer division: with windowSize.x 1080 and a 195 px icon, x is 442.
            it.x = (windowSize.x - size) / 2
            // Counted from the top: with windowSize.y 2000, size 195, margin 90, navigation bar
            // 120 and status bar 60, y is 1535.
            it.y = windowSize.y - size - context.dpToPixels(REMOVE_VIEW_BOTTOM_MARGIN) -
                context.getNavigationBarHeight() - context.getStatusBarHeight()
        }
        windowManager.addView(this, removeBubbleParams)
    }

    companion object {
        // 移動到此處關閉服務的icon size
        private const val REMOVE_ICON_SIZE = 65
        private const val REMOVE_VIEW_BOTTOM_MARGIN = 30
    }
}
