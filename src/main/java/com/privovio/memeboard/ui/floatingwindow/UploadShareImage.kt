/*
 * Copies a meme into the collection in four steps: download the raw image on the IO dispatcher,
 * write it to an upload file, upload it, then log the returned URL and report it on the main
 * thread.
 */
package com.privovio.memeboard.ui.floatingwindow

import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.collection.WindowFavoritesAddSuccess
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.util.getBitmapFromURL
import com.privovio.memeboard.util.getUploadImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上傳分享圖片(移轉至collection)
 * @param rawImageInfo 原始圖片
 */
internal suspend fun FloatingBubbleService.uploadShareImage(rawImageInfo: MemeImage) {

    // If the download yields null, the function returns with no upload and no callback.
    val bitmap =
        (withContext(Dispatchers.IO) { getBitmapFromURL(rawImageInfo.rawUrl) })
            ?: return

    val uploadImage = getUploadImageFile(
        bitmap,
        FloatingBubbleService.MEME_SHARE_IMAGE_NAME
    )

    val resultUrl = toolUseCase.uploadImageFile(uploadImage)
    resultUrl.let { url ->
        val shareImage = url.getOrNull()
        // If the upload fails, the function ends without logging or calling collectSuccess.
        if (shareImage != null) {
            withContext(Dispatchers.Main) {
                UserLogger.log(WindowFavoritesAddSuccess(shareImage))
                // The uploaded URL serves as both the raw URL and the thumbnail of the new item.
                this@uploadShareImage.collectSuccess(MemeImage(shareImage, shareImage))
            }
        }
    }
}
