/*
 * Prepares a WindowManager and its screen size, and builds LayoutParams for three kinds of overlay
 * window: a wrap-content default, a full-screen dimmed editor and a 1x1 touch monitor. All three
 * builders pick TYPE_APPLICATION_OVERLAY from Android O and TYPE_PHONE before it, and all use a
 * translucent pixel format.
 */
package com.privovio.memeboard.util

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

/**
 * set up常用的window manager
 */
fun Context.setupWindowManager(windowSize: Point): WindowManager {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getRealSize writes the full display size, system bars included, into the caller's Point,
    // which serves as an output parameter.
    windowManager.defaultDisplay.getRealSize(windowSize)
    return windowManager
}

/**
 * 常用一般預設的layout params
 */
fun getDefaultWindowParams(
    width: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    height: Int = WindowManager.LayoutParams.WRAP_CONTENT
): WindowManager.LayoutParams {
    // TYPE_PHONE is not accepted for new overlays from Android O, so the type follows the SDK
    // level.
    val overlay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
        WindowManager.LayoutParams.TYPE_PHONE
    }

    // Not focusable keeps key input with the app underneath, no-limits lets the window extend past
    // the screen edges, and watch-outside reports touches outside it as ACTION_OUTSIDE.
    return WindowManager.LayoutParams(
        width,
        height,
        overlay,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
        PixelFormat.TRANSLUCENT
    )
}

/**
 * 常用來編輯用的layout params
 */
fun getEditWindowParams(): WindowManager.LayoutParams {
    val overlay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
        WindowManager.LayoutParams.TYPE_PHONE
    }

    // Without FLAG_NOT_FOCUSABLE this window can take focus, so text fields in it can receive
    // keyboard input.
    return WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        overlay,
        WindowManager.LayoutParams.FLAG_DIM_BEHIND,
        PixelFormat.TRANSLUCENT
    ).apply {
        // Darkens whatever lies behind the window to half brightness.
        dimAmount = 0.5f
    }
}

/**
 * 常用來監聽用的1x1 layout params
 */
fun getMonitorWindowParams(): WindowManager.LayoutParams {
    val overlay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
        WindowManager.LayoutParams.TYPE_PHONE
    }

    // A 1x1 window that lets touches pass through while still reporting them as ACTION_OUTSIDE,
    // and leaves key focus with the app underneath.
    return WindowManager.LayoutParams(
        1,
        1,
        overlay,
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )
}
