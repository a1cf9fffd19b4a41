// Stand-in for the PhotoEditor fork (see PhotoEditorView): what the editor reports to the app.
package ja.burhanrashid52.photoeditor

import android.view.MotionEvent
import android.view.View

interface OnPhotoEditorListener {
    /**
     * A text was tapped; [rootView] is the text's view, to be handed back to [PhotoEditor.editText].
     */
    fun onEditTextChangeListener(rootView: View?, text: String?, textColor: Int, backgroundColor: Int)

    fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int)

    fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int)

    fun onRemoveTextViewListener(text: String?, textColor: Int, backgroundColor: Int)

    fun onStartViewChangeListener(viewType: ViewType?)

    fun onStopViewChangeListener(viewType: ViewType?)

    fun onTouchSourceImage(event: MotionEvent?)
}
