/*
 * Builds .jpg file paths under the app's external files directory or a shared public directory,
 * and writes images there, either by compressing a Bitmap or by copying content from a Uri. Each
 * writer deletes any existing file of the same name first, so a save replaces the old image.
 * Public saves take one of two paths: from Android 10 a MediaStore entry is inserted and filled on
 * a separate thread, while earlier versions write the file directly. The Uri copy runs on the IO
 * dispatcher and reports its outcome as a Result.
 */
package com.privovio.memeboard.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.google.api.client.util.IOUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 取得app內部需要權限的存檔路徑
 */
fun getPrivateExternalFile(context: Context, fileName: String): File {
    // If getExternalFilesDir returns null, the string concatenation yields "null/<name>.jpg";
    // otherwise name "cat" gives "<files dir>/cat.jpg".
    return File(context.getExternalFilesDir(null)?.absolutePath + "/" + fileName + ".jpg")
}

/**
 * 取得app外部public存取的路徑, 例如Environment.DIRECTORY_PICTURES
 */
fun getPublicExternalFile(environment: String, folderName: String, imageName: String): File {
    // Only builds the path; the folder is not created here, so callers run deleteIfFileExist first
    // when the folder may be missing.
    return File(Environment.getExternalStoragePublicDirectory(environment).toString() + "/" + folderName, imageName + ".jpg")
}

/**
 * 在儲存public存取的圖片前, 目錄不存在則建立, 檔案已存在則刪除
 */
fun deleteIfFileExist(environment: String, folderName: String, imageName: String) {
    val rootDirectory = Environment.getExternalStoragePublicDirectory(environment).absoluteFile
    val directory = File(rootDirectory, folderName)

    if (!directory.exists()) {
        // The result of mkdirs is ignored, so a failure shows up only when the file is later
        // written.
        directory.mkdirs()
    }

    val imageFile = File(directory, imageName + ".jpg")
    if (imageFile.exists()) {
        imageFile.delete()
    }
}

/**
 * 儲存圖片到app外部public存取的路徑, android版本29以上透過MediaStore寫入
 */
fun Bitmap.saveImagePublicExternal(
    context: Context,
    environment: String,
    folderName: String = "",
    fileName: String
) {
    //android 10以上需要做的處理
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        context.contentResolver?.let { resolver ->
            val contentValues = ContentValues()
            contentValues.apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                // An empty folderName stores the image directly in the environment directory, e.g.
                // "Pictures"; "memes" gives "Pictures/memes".
                if (folderName.isEmpty()) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, environment)
                } else {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        environment + File.separator + folderName
                    )
                }
            }

            // insert may return null, in which case the worker thread below exits without writing.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // Compression and writing run off the calling thread, so this function returns before
            // the image is stored and the caller learns neither completion nor failure.
            Thread {
                if (uri == null) return@Thread
                val stream = resolver.openOutputStream(uri)
                this.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream?.flush()
                stream?.close()
            }.start()
        }
    } else {
        val rootDirectory = Environment.getExternalStoragePublicDirectory(environment).absoluteFile
        val directory = File(rootDirectory, folderName)

        if (!directory.exists()) {
            directory.mkdirs()
        }

        val imageFile = File(directory, "$fileName.jpg")
        if (imageFile.exists()) {
            imageFile.delete()
        }

        // Only FileNotFoundException is caught, leaving nothing saved; an IOException from flush
        // or close reaches the caller.
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(imageFile)
            this.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
        } catch (e: FileNotFoundException) {
            // 無法建立檔案時不儲存
        } finally {
            stream?.close()
        }
    }
}

/**
 * 儲存圖片到app內部需要權限的路徑, getExternalFilesDir(null), 回傳檔案路徑
 */
fun Bitmap.saveImagePrivateExternal(context: Context, imageName: String): String {
    // The same naming scheme as getPrivateExternalFile, and this path is returned even when
    // writing failed.
    val filePath = context.getExternalFilesDir(null)?.absolutePath + "/" + imageName + ".jpg"

    var stream: OutputStream? = null
    try {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }

        stream = FileOutputStream(filePath)
        // Quality 80 here, against 100 for the public saves, gives smaller private files.
        this.compress(Bitmap.CompressFormat.JPEG, 80, stream)
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        // Flushing in finally also pushes out whatever was written before an exception.
        stream?.flush()
        stream?.close()
    }
    return filePath
}

/**
 * 將contentUri的內容複製到app內部需要權限的路徑
 */
suspend fun Context.saveImagePrivateExternal(contentUri: Uri, imageName: String): Result<File> =
    runCatching {
        // Failures when opening the streams or copying, a null input stream included, become a
        // failed Result.
        withContext(Dispatchers.IO) {
            val inputStream = this@saveImagePrivateExternal.contentResolver.openInputStream(contentUri)
            // Follows the same "<files dir>/<name>.jpg" scheme as getPrivateExternalFile.
            val filePath = getExternalFilesDir(null)?.absolutePath + "/" + imageName + ".jpg"

            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }

            val outputStream = FileOutputStream(file)
            try {
                IOUtils.copy(inputStream, outputStream)
            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrowing after logging lets runCatching turn the failure into a failed Result
                // instead of returning the partly written file.
                throw e
            } finally {
                outputStream.flush()
                outputStream.close()
            }

            file
        }
    }
