/*
 * Saves bitmaps to app-private external storage and hands them out as File objects or FileProvider
 * content URIs, downloads bitmaps over HTTP, and saves bitmaps to the public DCIM directory. Each
 * URI helper first writes the bitmap under a file name, then resolves that same name with
 * getPrivateExternalFile, so the save has to come first. URIs use the authority packageName +
 * ".provider", which must match a FileProvider declared by the app.
 */
package com.privovio.memeboard.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.privovio.memeboard.R
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import com.socks.library.KLog
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

fun Context.getShareImageUri(originBitmap: Bitmap, fileName: String): Uri {
    val waterMarkBitmap = BitmapFactory.decodeResource(resources, R.drawable.water_mask)
    originBitmap.saveImagePrivateExternal(this, fileName)
    return FileProvider.getUriForFile(
        this,
        packageName + ".provider",
        getPrivateExternalFile(this, fileName)
    )
}

/**
 * 將圖片存到私有外部儲存後 並回傳出去[File]
 */
fun Context.getUploadImageFile(bitmap: Bitmap, fileName: String): File {
    val filePath = bitmap.saveImagePrivateExternal(this, fileName)
    return File(filePath)
}

/**
 * Writes nothing, so the returned File only holds an image if a save helper has already run with
 * the same name.
 */
fun Context.getShareImageFile(fileName:String):File=getPrivateExternalFile(this,fileName)

fun Context.getRawImageUri(originBitmap: Bitmap): Uri {
    // Every call uses the fixed RAW_MEME_IMAGE name, so the returned URI always resolves to the
    // same file.
    originBitmap.saveImagePrivateExternal(this, FloatingBubbleService.RAW_MEME_IMAGE)
    return FileProvider.getUriForFile(
        this,
        packageName + ".provider",
        getPrivateExternalFile(this, FloatingBubbleService.RAW_MEME_IMAGE)
    )
}

fun getBitmapFromURL(imgUrl: String): Bitmap? {
    // Returns null when connecting or reading throws an IOException, which includes a malformed
    // URL; decodeStream can also return null for data it cannot decode, and use closes the stream
    // in every case.
    return try {
        val url = URL(imgUrl)
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        val inputStream: InputStream = connection.inputStream
        inputStream.use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        KLog.e(e)
        null
    }
}

@Throws(IOException::class)
fun Context.downloadImage(bitmap: Bitmap) {
    val collection = Environment.DIRECTORY_DCIM
    // The millisecond timestamp keeps successive downloads from sharing a name unless two land in
    // the same millisecond.
    bitmap.saveImagePublicExternal(this, collection, fileName = "Meme${System.currentTimeMillis()}")
}

private fun createBitmap(
    context: Context,
    rawBitmap: Bitmap,
    watermark: Bitmap
): Bitmap {
    val w = rawBitmap.width
    val h = rawBitmap.height
    val watermarkWidth = rawBitmap.height * 0.125 //寬度為圖片高度之1/8
    val watermarkHeight = rawBitmap.height * 0.0625 //高度為圖片高度之1/16
    val returnBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val margin = context.dpToPixels(5)
    val canvas = Canvas(returnBitmap)
    canvas.drawBitmap(rawBitmap, 0f, 0f, null)
    // Example: for an 800 x 600 bitmap the watermark is 75 x 37.5 px, and with a 14 px margin the
    // rect is left 711, top 548.5, right 786, bottom 586, pinning it to the bottom-right corner.
    canvas.drawBitmap(
        watermark,
        null, //圖片素材(null的話就是整張圖片)
        RectF(
            (w - watermarkWidth - margin).toFloat(), //圖片左邊界座標位置
            (h - watermarkHeight - margin).toFloat(), //圖片上邊界座標位置
            (w - margin).toFloat(), //圖片右邊界座標位置
            (h - margin).toFloat()  //圖片下邊界座標位置
        ),
        null
    )
    return returnBitmap
}
