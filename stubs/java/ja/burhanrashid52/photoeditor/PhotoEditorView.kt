// Stand-in for the app's fork of the PhotoEditor library (ja.burhanrashid52.photoeditor), which no
// registry serves: the editing surface, an image with the texts laid over it.
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

class PhotoEditorView(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    val source: ImageView = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    init {
        addView(source, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
        context.obtainStyledAttributes(attrs, R.styleable.PhotoEditorView).apply {
            getDrawable(R.styleable.PhotoEditorView_photo_src)?.let { source.setImageDrawable(it) }
            recycle()
        }
    }
}
