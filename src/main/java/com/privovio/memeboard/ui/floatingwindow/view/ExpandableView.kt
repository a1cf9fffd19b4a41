/*
 * Sets up a full-height overlay window that starts hidden. initExpandableViewParams builds window
 * parameters from getEditWindowParams and sizes the height for the orientation. It then pads the
 * layout and adds this view to the given WindowManager, so it belongs once per instance, after
 * construction.
 */
package com.privovio.memeboard.ui.floatingwindow.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.privovio.memeboard.R
import com.privovio.memeboard.extension.getNavigationBarHeight
import com.privovio.memeboard.extension.getStatusBarHeight
import com.privovio.memeboard.util.dpToPixels
import com.privovio.memeboard.util.getEditWindowParams

class ExpandableView : LinearLayout {

    /**
     * Window parameters built in initExpandableViewParams; null until then.
     */
    private var expandableParams: WindowManager.LayoutParams? = null

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.floating_expandable_view, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.floating_expandable_view, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.floating_expandable_view, this)
    }

    fun initExpandableViewParams(
        context: Context,
        windowManager: WindowManager,
        windowSize: Point,
        isLandscape: Boolean
    ) {
        val expandableViewPadding = context.dpToPixels(EXPANDABLE_VIEW_PADDING)
        // 高 = full height - status bar height - navigation bar height
        val height = if (!isLandscape) {
            windowSize.y - context.getStatusBarHeight() - context.getNavigationBarHeight()
        } else {
            windowSize.y
        }

        expandableParams = getEditWindowParams()
        expandableParams?.apply {
            this.height = height
            // This is the window's gravity. It is separate from the LinearLayout gravity set
            // below, which aligns the children toward the end.
            gravity = Gravity.TOP or Gravity.START
        }
        // The window is added while GONE, so it shows nothing and takes no layout space until its
        // visibility changes.
        visibility = View.GONE
        gravity = Gravity.END
        setPadding(
            expandableViewPadding, expandableViewPadding,
            expandableViewPadding, expandableViewPadding
        )

        windowManager.addView(this, expandableParams)
    }

    companion object {
        private const val EXPANDABLE_VIEW_PADDING = 0
    }
}
