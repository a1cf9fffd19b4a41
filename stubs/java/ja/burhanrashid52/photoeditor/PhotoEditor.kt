// Stand-in for the PhotoEditor fork (see PhotoEditorView): adds texts with a text and a background
// colour over the image, lets them be dragged, tapped for editing and removed, and saves the image
// with its texts as one bitmap.
package ja.burhanrashid52.photoeditor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import kotlin.math.abs

class PhotoEditor private constructor(builder: Builder) {

    private val parentView = builder.photoEditorView
    private val isTextPinchScalable = builder.isTextPinchScalable
    private val addedViews = mutableListOf<View>()
    private var listener: OnPhotoEditorListener? = null

    fun setOnPhotoEditorListener(listener: OnPhotoEditorListener) {
        this.listener = listener
    }

    fun addText(text: String, textColor: Int, backgroundColor: Int) {
        val textRootView = LayoutInflater.from(parentView.context)
            .inflate(R.layout.view_photo_editor_text, parentView, false)
        applyText(textRootView, text, textColor, backgroundColor)
        textRootView.findViewById<ImageView>(R.id.imgPhotoEditorClose).setOnClickListener {
            val info = textRootView.tag as TextInfo
            parentView.removeView(textRootView)
            addedViews.remove(textRootView)
            listener?.onRemoveViewListener(ViewType.TEXT, addedViews.size)
            listener?.onRemoveTextViewListener(info.text, info.textColor, info.backgroundColor)
        }
        textRootView.setOnTouchListener(TextTouchListener())
        parentView.addView(textRootView)
        addedViews.add(textRootView)
        listener?.onAddViewListener(ViewType.TEXT, addedViews.size)
    }

    fun editText(rootView: View, text: String, textColor: Int, backgroundColor: Int) {
        if (rootView in addedViews) applyText(rootView, text, textColor, backgroundColor)
    }

    /**
     * Draws the image and its texts, without their frames and remove buttons, into one bitmap.
     */
    fun saveAsBitmap(onSaveBitmap: OnSaveBitmap) {
        // Draws and calls back at once on the calling thread, whereas PhotoEditor draws in a
        // background task before it calls back.
        try {
            addedViews.forEach { setFrameVisible(it, false) }
            val bitmap = Bitmap.createBitmap(parentView.width.coerceAtLeast(1), parentView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            parentView.draw(Canvas(bitmap))
            addedViews.forEach { setFrameVisible(it, true) }
            onSaveBitmap.onBitmapReady(bitmap)
        } catch (e: Exception) {
            onSaveBitmap.onFailure(e)
        }
    }

    private fun applyText(textRootView: View, text: String, textColor: Int, backgroundColor: Int) {
        textRootView.tag = TextInfo(text, textColor, backgroundColor)
        textRootView.findViewById<TextView>(R.id.tvPhotoEditorText).apply {
            this.text = text
            setTextColor(textColor)
            setBackgroundColor(backgroundColor)
        }
    }

    private fun setFrameVisible(textRootView: View, isVisible: Boolean) {
        textRootView.findViewById<View>(R.id.frmBorder).background?.alpha = if (isVisible) 255 else 0
        textRootView.findViewById<View>(R.id.imgPhotoEditorClose).isVisible = isVisible
    }

    /**
     * A drag moves the text, a tap reports it for editing, and with pinch scaling on a second
     * finger scales it.
     */
    private inner class TextTouchListener : View.OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f
        private var startSpan = 0f
        private var startScale = 1f
        private var isMoved = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    isMoved = false
                    listener?.onStartViewChangeListener(ViewType.TEXT)
                }

                MotionEvent.ACTION_POINTER_DOWN -> if (isTextPinchScalable) {
                    startSpan = span(event)
                    startScale = view.scaleX
                }

                // A second finger only scales the text here, whereas PhotoEditor's multi-touch
                // handling also rotates it.
                MotionEvent.ACTION_MOVE -> if (event.pointerCount > 1 && isTextPinchScalable && startSpan > 0f) {
                    val scale = startScale * span(event) / startSpan
                    view.scaleX = scale
                    view.scaleY = scale
                    isMoved = true
                } else if (event.pointerCount == 1) {
                    val dx = event.rawX - lastX
                    val dy = event.rawY - lastY
                    if (isMoved || abs(dx) > TOUCH_SLOP || abs(dy) > TOUCH_SLOP) {
                        view.translationX += dx
                        view.translationY += dy
                        lastX = event.rawX
                        lastY = event.rawY
                        isMoved = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    listener?.onStopViewChangeListener(ViewType.TEXT)
                    if (!isMoved) {
                        val info = view.tag as TextInfo
                        listener?.onEditTextChangeListener(view, info.text, info.textColor, info.backgroundColor)
                    }
                }
            }
            return true
        }

        private fun span(event: MotionEvent): Float =
            kotlin.math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
    }

    private data class TextInfo(val text: String, val textColor: Int, val backgroundColor: Int)

    class Builder(context: android.content.Context, val photoEditorView: PhotoEditorView) {
        internal var isTextPinchScalable = false

        fun setPinchTextScalable(isTextPinchScalable: Boolean): Builder {
            this.isTextPinchScalable = isTextPinchScalable
            return this
        }

        fun build() = PhotoEditor(this)
    }

    private companion object {
        const val TOUCH_SLOP = 8f
    }
}
