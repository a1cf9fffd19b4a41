package com.privovio.memeboard.ui.floatingwindow.view

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.LayoutAppStatusBinding
import com.privovio.remoteconfig_library.model.config.AppStatus
import com.privovio.memeboard.util.getDefaultWindowParams

/**
 * The dialog the panel shows when the app status is anything but CanUse.
 */
class AppStatusView(context: Context) : FrameLayout(context) {

    private val binding = LayoutAppStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Adds the dialog window over the panel; call it once per view.
     */
    fun initAppStatusView(context: Context, windowManager: WindowManager, windowSize: Point) {
        val params = getDefaultWindowParams(width = windowSize.x).also {
            it.gravity = Gravity.CENTER
        }
        windowManager.addView(this, params)
    }

    /**
     * @param onUpdate the store button, shown when an update is needed or suggested
     * @param onDismiss the close button where the app stays usable
     * @param onClose the close button where the app may not be used
     */
    fun showWaringDialog(
        appStatus: AppStatus?,
        onUpdate: () -> Unit,
        onDismiss: () -> Unit,
        onClose: () -> Unit
    ) {
        val (title, message) = when (appStatus) {
            is AppStatus.IsInMaintain -> R.string.maintain_status_title to appStatus.announcement
            is AppStatus.NeedUpdate -> R.string.force_update_status_title to appStatus.announcement
            is AppStatus.SuggestUpdate -> R.string.update_status_title to appStatus.announcement
            is AppStatus.IsUnderReview -> R.string.review_status_title to null
            else -> R.string.unknown_error to null
        }
        binding.titleTextView.setText(title)
        binding.messageTextView.text = message
        binding.messageTextView.isVisible = !message.isNullOrEmpty()
        binding.playStoreButton.isVisible = appStatus is AppStatus.NeedUpdate || appStatus is AppStatus.SuggestUpdate
        binding.playStoreButton.setOnClickListener { onUpdate() }
        val isUsable = appStatus !is AppStatus.IsInMaintain && appStatus !is AppStatus.NeedUpdate
        binding.iKnowButton.setOnClickListener { if (isUsable) onDismiss() else onClose() }
        isVisible = true
    }
}
