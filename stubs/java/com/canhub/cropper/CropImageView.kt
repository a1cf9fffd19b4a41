// Stand-in for the CanHub image cropper (com.canhub.cropper), which no registry serves in the form
// the app calls: it shows an image, lets a drag set the crop rectangle, and writes the cropped
// image to a file shared through the app's FileProvider.
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import java.io.File

class CropImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private var bitmap: Bitmap? = null
    private var listener: OnCropImageCompleteListener? = null
    private var touchStart: FloatArray? = null
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }

    /**
     * The crop rectangle in the image's own pixels; the whole image until a drag sets it.
     */
    var cropRect: Rect? = null

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setImageUriAsync(uri: Uri) {
        bitmap = runCatching {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
        cropRect = bitmap?.let { Rect(0, 0, it.width, it.height) }
        setImageBitmap(bitmap)
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    /**
     * Crops, saves and reports the result to the listener.
     */
    fun croppedImageAsync() {
        val source = bitmap
        val rect = cropRect
        val uri = if (source != null && rect != null && !rect.isEmpty) {
            val cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
            val file = File(context.cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        } else {
            null
        }
        listener?.onCropImageComplete(this, CropResult(uri))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val source = bitmap ?: return false
        val point = toImagePoint(event.x, event.y)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStart = point
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val start = touchStart ?: return true
                val rect = Rect(
                    minOf(start[0], point[0]).toInt(), minOf(start[1], point[1]).toInt(),
                    maxOf(start[0], point[0]).toInt(), maxOf(start[1], point[1]).toInt()
                )
                if (rect.intersect(0, 0, source.width, source.height) && !rect.isEmpty) cropRect = rect
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = cropRect ?: return
        val frame = RectF(rect)
        imageMatrix.mapRect(frame)
        frame.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        canvas.drawRect(frame, framePaint)
    }

    private fun toImagePoint(x: Float, y: Float): FloatArray {
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        return floatArrayOf(x - paddingLeft, y - paddingTop).also { inverse.mapPoints(it) }
    }

    interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }

    /**
     * @property uriContent content URI of the cropped image, or null when nothing could be cropped
     */
    class CropResult(val uriContent: Uri?)
}
