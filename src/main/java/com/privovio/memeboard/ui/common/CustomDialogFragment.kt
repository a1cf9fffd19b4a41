/*
 * Shows a CustomDialogInfo in a DialogFragment. newInstance stores the info in a plain field
 * rather than in the arguments, so only an instance built that way has content. Without it,
 * onCreate dismisses the fragment and onCreateView returns an empty View instead of inflating the
 * layout. The texts, visibility and click handlers are all bound once, in onCreateView.
 */
package com.privovio.memeboard.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.FragmentCustomDialogBinding

/**
 * A dialog with a title, a message, a solid (positive) and a stroke (negative) button. Either
 * button closes the dialog after its action.
 */
class CustomDialogFragment : DialogFragment() {

    /**
     * Set only by newInstance, and null in a fragment the system recreated.
     */
    private var info: CustomDialogInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
        // The actions are lambdas and cannot be restored, so a recreated dialog closes itself.
        if (info == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val info = info ?: return View(inflater.context)
        // Controls whether back presses and outside touches may cancel the dialog.
        isCancelable = info.isCancelable
        val binding = FragmentCustomDialogBinding.inflate(inflater, container, false)
        binding.titleTextView.text = info.title
        binding.messageTextView.text = info.message
        // An empty message hides its text view, matching the default of "".
        binding.messageTextView.isVisible = info.message.isNotEmpty()
        binding.solidButton.text = info.positiveContent
        binding.solidButton.setOnClickListener {
            info.positiveAction()
            dismiss()
        }
        binding.strokeButton.isVisible = info.negativeContent != null
        binding.strokeButton.text = info.negativeContent
        binding.strokeButton.setOnClickListener {
            info.negativeAction()
            dismiss()
        }
        // A tap on the mask closes the dialog only when it is cancelable, and runs neither action.
        binding.maskView.setOnClickListener {
            if (info.isCancelable) dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists; the width fills the screen and the
        // height still wraps the content.
        if (info?.isFullScreenWidth == true) {
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        fun newInstance(info: CustomDialogInfo): CustomDialogFragment {
            return CustomDialogFragment().also { it.info = info }
        }
    }
}
