package com.privovio.memeboard.ui.floatingwindow.data

import android.graphics.Bitmap
import android.net.Uri

/**
 * 紀錄分享圖片資訊
 */
internal data class ShareImageInfo(
    val imageUri: Uri,
    val bitmap: Bitmap
)
