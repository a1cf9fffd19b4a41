/*
 * Shows a full-screen bottom dialog where the user types meme text and picks a text color and a
 * card background color. It then returns the text and both colors as a fragment result on the
 * activity's fragment manager. The factory methods store a result key in the arguments, plus the
 * starting text and colors when editing. onViewCreated reads those arguments, wires the clicks and
 * observes the view model's color lists. Color picks pass through setTextColor or
 * setBackgroundColor, so the fields, the view model and the preview change together.
 */
package com.privovio.memeboard.ui.editor.texteditor

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.DialogFragmentTextEditorBinding
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.editor.EditorTextBgClick
import com.privovio.memeboard.model.tracking.event.editor.EditorTextBgDone
import com.privovio.memeboard.model.tracking.event.editor.EditorTextBlankClose
import com.privovio.memeboard.model.tracking.event.editor.EditorTextColorClick
import com.privovio.memeboard.model.tracking.event.editor.EditorTextColorDone
import com.privovio.memeboard.ui.editor.data.ColorOption
import com.privovio.memeboard.ui.editor.data.ColorSelectorMode
import com.privovio.memeboard.util.hideKeyboard
import com.privovio.memeboard.util.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TextEditorDialogFragment() : DialogFragment() {

    private var _binding: DialogFragmentTextEditorBinding? = null

    /**
     * Usable only between onCreateView and onDestroy, because reading it while _binding is null
     * throws.
     */
    val binding get() = _binding!!

    private val TAG = TextEditorDialogFragment::class.java.simpleName

    private val viewModel by viewModel<TextEditorViewModel>()
    /**
     * The current choices, later sent by setResult. White and transparent are what a new text
     * starts with.
     */
    private var textColor = Color.WHITE
    private var backgroundColor = Color.TRANSPARENT
    /**
     * Fragment-result key the result is posted under, read from the arguments in onViewCreated.
     */
    private var textEditorResult = ADD_TEXT_RESULT
    private var colorSelectorMode = ColorSelectorMode.TEXT_COLOR

    /**
     * Lazy, so each adapter is built once and kept when the shared RecyclerView switches between
     * them. A tap logs the pick and then applies the color at once.
     */
    private val textColorSelectorAdapter by lazy {
        TextColorSelectorAdapter(onOptionSelect = { colorOption ->
            UserLogger.log(EditorTextColorClick(colorOption.color))
            setTextColor(colorOption)
        })
    }

    private val textBgColorSelectorAdapter by lazy {
        TextBgColorSelectorAdapter(onOptionSelect = { colorOption ->
            UserLogger.log(EditorTextBgClick(colorOption.color))
            setBackgroundColor(colorOption)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches do not close the dialog. It closes only through the done
        // view or a tap on the root, and both of these send a result first.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentTextEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no key, the dialog acts as an add editor.
        textEditorResult = arguments?.getString(TEXT_RESULT) ?: ADD_TEXT_RESULT

        // Text and colors are restored only for non-blank text, so a blank edit request opens like
        // a new one with default colors.
        arguments?.getString(TEXT)?.takeIf {
            it.isNotBlank()
        }?.let {
            binding.inputEditText.setText(arguments?.getString(TEXT).orEmpty())
            setTextColor(ColorOption(color = arguments?.getInt(TEXT_COLOR) ?: Color.WHITE, isSelected = true))
            setBackgroundColor(ColorOption(color = arguments?.getInt(BACKGROUND_COLOR) ?: Color.TRANSPARENT, isSelected = true))
        }

        binding.apply {
            completedTextView.setOnClickListener {
                setResult()
                dismiss()
            }

            // When the color option panel is open, a tap on the root only returns to the chooser
            // and logs the current colors. Otherwise it commits the text and closes.
            root.setOnClickListener {
                if(colorOptionConstraintLayout.visibility == View.VISIBLE) {
                    UserLogger.log(EditorTextBlankClose(textColor, backgroundColor))
                    colorChooserConstraintLayout.visibility = View.VISIBLE
                    colorOptionConstraintLayout.visibility = View.GONE
                } else {
                    setResult()
                    dismiss()
                }
            }

            // Sets the mode and swaps the adapter on the shared list. The mode later decides which
            // done event the confirm button logs.
            textBgColorSelectorImageView.setOnClickListener {
                colorSelectorMode = ColorSelectorMode.BACKGROUND_COLOR
                binding.colorSelectorRecyclerView.adapter = textBgColorSelectorAdapter
                colorChooserConstraintLayout.visibility = View.GONE
                colorOptionConstraintLayout.visibility = View.VISIBLE
            }

            textColorSelectorImageView.setOnClickListener {
                colorSelectorMode = ColorSelectorMode.TEXT_COLOR
                binding.colorSelectorRecyclerView.adapter = textColorSelectorAdapter
                colorChooserConstraintLayout.visibility = View.GONE
                colorOptionConstraintLayout.visibility = View.VISIBLE
            }

            // Only logs and returns to the chooser, because each color was already applied when it
            // was tapped.
            confirmOptionImageView.setOnClickListener {
                when(colorSelectorMode) {
                    ColorSelectorMode.TEXT_COLOR -> {
                        UserLogger.log(EditorTextColorDone(textColor))
                    }
                    ColorSelectorMode.BACKGROUND_COLOR -> {
                        UserLogger.log(EditorTextBgDone(backgroundColor))
                    } else -> {}
                }
                colorChooserConstraintLayout.visibility = View.VISIBLE
                colorOptionConstraintLayout.visibility = View.GONE
            }

            colorSelectorRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // With no item animator, resubmitted lists update without item animations.
                itemAnimator = null
            }
        }

        // Waits 250 ms before asking for the keyboard on the input field.
        lifecycleScope.launch {
            delay(250L)
            binding.inputEditText.showKeyboard()
        }
        initObserver()
    }

    private fun initObserver() {
        // Both observers are tied to the view lifecycle. Every list the view model emits replaces
        // the adapter contents, including lists emitted after a pick is reported to it.
        viewModel.textColorList.observe(viewLifecycleOwner) {
            textColorSelectorAdapter.submitList(it)
        }

        viewModel.textColorBackgroundList.observe(viewLifecycleOwner) {
            textBgColorSelectorAdapter.submitList(it)
        }
    }

    /**
     * Also tints the text color selector button, so it shows the chosen color.
     */
    private fun setTextColor(colorOption: ColorOption) {
        textColor = colorOption.color
        viewModel.onTextColorSelected(colorOption.color)
        binding.inputEditText.setTextColor(colorOption.color)
        binding.textColorSelectorImageView.setBackgroundColor(colorOption.color)
    }

    private fun setBackgroundColor(colorOption: ColorOption) {
        backgroundColor = colorOption.color
        viewModel.onTextBackgroundColorSelected(colorOption.color)
        binding.inputCardView.setCardBackgroundColor(colorOption.color)
    }

    override fun onStart() {
        super.onStart()
        // window is null when there is no dialog. The settings below are applied again on every
        // onStart.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent) // 视窗背景透明
            decorView.setPadding(0, 0, 0, 0) // 寬高塡滿全螢幕。
            val windowParams: WindowManager.LayoutParams = attributes // 取得LayoutParams，再改寬高屬性
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT // 寬度塡滿全螢幕
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT // 高度塡滿全螢幕
            // Anchors the window to the bottom and sets the style used to animate it in and out.
            windowParams.gravity = Gravity.BOTTOM
            windowParams.windowAnimations = R.style.BottomDialogAnimation
            attributes = windowParams
        }
    }

    /**
     * Hides the keyboard 500 ms later, while the result is posted right away. The listener has to
     * be registered on the activity's supportFragmentManager under textEditorResult. For example,
     * clearing the text in an edit session posts an empty bundle under EDIT_TEXT_RESULT.
     */
    private fun setResult() {
        lifecycleScope.launch {
            delay(500L)
            binding.inputEditText.hideKeyboard()
        }
        requireActivity().supportFragmentManager.setFragmentResult(
            textEditorResult,
            bundleOf().apply {
                if (binding.inputEditText.text.isNullOrEmpty().not()) {
                    putString(TEXT, binding.inputEditText.text.toString())
                    putInt(TEXT_COLOR, textColor)
                    putInt(BACKGROUND_COLOR, backgroundColor)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding, so binding throws from here on.
        _binding = null
    }

    companion object {
        /**
         * Keys shared by the arguments and by the result bundle.
         */
        const val TEXT = "text"
        const val TEXT_COLOR = "text_color"
        const val BACKGROUND_COLOR = "background_color"

        /**
         * TEXT_RESULT names the argument that holds the result key. The add and edit values let
         * one listener tell new text from changed text.
         */
        const val TEXT_RESULT = "TEXT_RESULT"
        const val ADD_TEXT_RESULT = "ADD_TEXT_RESULT"
        const val EDIT_TEXT_RESULT = "EDIT_TEXT_RESULT"

        /**
         * Sets only the result key, so the input starts empty in white on transparent.
         */
        fun openAddTextEditor(): TextEditorDialogFragment {
            return TextEditorDialogFragment().apply {
                arguments = bundleOf().apply {
                    putString(TEXT_RESULT, ADD_TEXT_RESULT)
                }
            }
        }

        /**
         * Prefills the input and both colors, and marks the result as an edit.
         */
        fun openEditTextEditor(rawText: String, rawTextColor: Int, rawBackgroundColor: Int): TextEditorDialogFragment {
            return TextEditorDialogFragment().apply {
                arguments = bundleOf().apply {
                    putString(TEXT_RESULT, EDIT_TEXT_RESULT)
                    putString(TEXT, rawText)
                    putInt(TEXT_COLOR, rawTextColor)
                    putInt(BACKGROUND_COLOR, rawBackgroundColor)
                }
            }
        }
    }
}
