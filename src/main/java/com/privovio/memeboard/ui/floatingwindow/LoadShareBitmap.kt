/*
 * Loads the bitmap to share and falls back to the thumbnail URL when the raw URL yields null. It
 * returns null only if both loads fail.
 */
package com.privovio.memeboard.ui.floatingwindow

import android.graphics.Bitmap
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.util.getBitmapFromURL

/**
 * 點擊圖片：讀取分享圖片，原圖讀取失敗時改用縮圖
 * @param raw 選擇的圖片
 * @return bitmap 圖片的bitmap
 */
internal fun FloatingBubbleService.loadShareBitmap(raw: MemeImage): Bitmap? {
    return getBitmapFromURL(raw.rawUrl) ?: getBitmapFromURL(raw.thumbnail)
}
