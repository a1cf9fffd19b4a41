package com.privovio.memeboard.ui.floatingwindow.data

/**
 * 通知圖片資訊
 */
data class NotificationImageInfo(
    val id: String,
    val title: String,
    val content: String,
    val imageUrl: String
)
