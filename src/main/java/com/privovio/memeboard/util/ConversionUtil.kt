/*
 * Converts dp sizes to whole pixels using the display density.
 */
package com.privovio.memeboard.util

import android.content.Context

/**
 * 將dp轉成像素
 */
fun Context.dpToPixels(dpSize: Int): Int {
    val scale: Float = resources.displayMetrics.density
    // Adding 0.5 before toInt rounds to nearest for positive values: 5 dp at density 2.75 gives
    // 14.25, so 14, and at density 1.5 gives 8.0, so 8.
    return (dpSize * scale + 0.5f).toInt()
}
