// Stand-in for the FishBun image picker (com.sangcomz.fishbun), which no registry serves: the
// builder calls the app makes, over the system's own image picker (see PickerActivity).
package com.sangcomz.fishbun

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.activity.result.ActivityResultLauncher
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter

class FishBun private constructor(private val activity: Activity) {

    private var maxCount = Int.MAX_VALUE
    private var minCount = 0
    private var exceptMimeTypes = listOf<MimeType>()
    private var actionBarTitle: String? = null
    private var limitReachedText: String? = null
    private var nothingSelectedText: String? = null

    fun setImageAdapter(adapter: GlideAdapter) = this

    fun setMaxCount(count: Int) = apply { maxCount = count }

    fun setMinCount(count: Int) = apply { minCount = count }

    fun exceptMimeType(mimeTypes: List<MimeType>) = apply { exceptMimeTypes = mimeTypes }

    fun setActionBarTitle(title: String) = apply { actionBarTitle = title }

    fun textOnImagesSelectionLimitReached(text: String) = apply { limitReachedText = text }

    fun textOnNothingSelected(text: String) = apply { nothingSelectedText = text }

    // The system picker draws its own screen, so these looks have nothing to apply to.
    fun setPickerSpanCount(count: Int) = this
    fun setActionBarColor(color: Int, statusBarColor: Int, isStatusBarLight: Boolean) = this
    fun setActionBarTitleColor(color: Int) = this
    fun setAlbumSpanCount(portraitCount: Int, landscapeCount: Int) = this
    fun setButtonInAlbumActivity(isButton: Boolean) = this
    fun hasCameraInPickerPage(hasCamera: Boolean) = this
    fun setReachLimitAutomaticClose(isAutomaticClose: Boolean) = this
    fun setHomeAsUpIndicatorDrawable(drawable: Drawable?) = this
    fun setDoneButtonDrawable(drawable: Drawable?) = this
    fun setAllViewTitle(title: String) = this

    /**
     * The picked images come back as the Uri list extra "intent_path".
     */
    fun startAlbumWithActivityResultCallback(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(
            Intent(activity, PickerActivity::class.java)
                .putExtra(PickerActivity.MAX_COUNT, maxCount)
                .putExtra(PickerActivity.MIN_COUNT, minCount)
                .putExtra(PickerActivity.EXCEPT_MIME_TYPES, exceptMimeTypes.map { it.type }.toTypedArray())
                .putExtra(PickerActivity.TITLE, actionBarTitle)
                .putExtra(PickerActivity.LIMIT_REACHED_TEXT, limitReachedText)
                .putExtra(PickerActivity.NOTHING_SELECTED_TEXT, nothingSelectedText)
        )
    }

    companion object {
        fun with(activity: Activity) = FishBun(activity)
    }
}
