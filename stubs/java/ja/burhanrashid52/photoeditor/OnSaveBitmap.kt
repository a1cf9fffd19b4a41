// Stand-in for the PhotoEditor fork (see PhotoEditorView).
package ja.burhanrashid52.photoeditor

import android.graphics.Bitmap

interface OnSaveBitmap {
    fun onBitmapReady(saveBitmap: Bitmap?)

    fun onFailure(e: Exception?)
}
