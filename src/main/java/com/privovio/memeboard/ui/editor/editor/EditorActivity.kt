/*
 * Shows the image named by the MEME_URI extra in a photo editor view, where the user can add or
 * edit text through a dialog fragment, crop through CropImageActivity, discard, or export. The
 * activity talks to the rest of the app only through local broadcasts: an open action at start, a
 * cancel action on back, home or recent apps, and a close action on discard or after an export. An
 * export saves the editor as a bitmap, writes it out as the share image, and hands it to the view
 * model. The activity then waits for editedImageInfo, which is watched in initObserver, before it
 * sends the close action and finishes. editorImageUri is set from the extra and replaced by each
 * successful crop.
 */
package com.privovio.memeboard.ui.editor.editor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.privovio.memeboard.databinding.ActivityEditorBinding
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.editor.EditorAddTextClick
import com.privovio.memeboard.model.tracking.event.editor.EditorCropClick
import com.privovio.memeboard.model.tracking.event.editor.EditorDiscardClick
import com.privovio.memeboard.model.tracking.event.editor.EditorTextDelete
import com.privovio.memeboard.model.tracking.event.editor.EditorTextDone
import com.privovio.memeboard.model.tracking.event.editor.EditorTextEdit
import com.privovio.memeboard.model.tracking.getTextContent
import com.privovio.memeboard.ui.editor.CropImageActivity
import com.privovio.memeboard.ui.editor.texteditor.TextEditorDialogFragment
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import com.privovio.memeboard.util.getShareImageFile
import com.privovio.memeboard.util.getShareImageUri
import com.socks.library.KLog
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.ViewType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.graphics.Bitmap

class EditorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditorBinding

    private val TAG = "EditorActivity"

    /**
     * Holds the current source image. Crop requests are built from this value, so a second crop
     * starts from the first cropped result and not from the original extra.
     */
    private var editorImageUri: Uri? = null
    /**
     * Stays null until initPhotoEditor runs in onCreate. Every use goes through ?., so a call made
     * before then does nothing.
     */
    private var photoEditor: PhotoEditor? = null
    private val viewModel: EditorViewModel by viewModel()

    companion object {
        const val MEME_URI = "meme_uri"
        const val EDITOR_OPEN_ACTION =
            "com.privovio.memeboard.intent.action.EDITOR_OPEN_ACTION"
        const val EDITOR_CANCEL_ACTION =
            "com.privovio.memeboard.intent.action.EDITOR_CANCEL_ACTION"
        const val EDITOR_CLOSE_ACTION =
            "com.privovio.memeboard.intent.action.EDITOR_CLOSE_ACTION"

        /**
         * 建立 EditorActivity intent
         * @param context Context
         * @return Intent
         */
        fun createIntent(context: Context, uri: Uri?): Intent {
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
            // NEW_TASK also lets a context that is not an activity start this screen.
            return Intent(context, EditorActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                // A null uri is stored as the text "null", because Kotlin's toString on a null
                // receiver returns that string.
                putExtra(MEME_URI, uri.toString())
            }
        }
    }

    /**
     * This is registered as a property initializer, so it exists before the activity starts, as
     * the Activity Result API requires. A crop changes the displayed image and editorImageUri only
     * when the result code is CROP_SUCCESS and the returned uri string is not empty. Any other
     * result leaves both unchanged.
     */
    private val cropImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CropImageActivity.CROP_SUCCESS) {
                val croppedImageUriString = result.data?.extras?.getString(CropImageActivity.CROPPED_IMAGE_URI) ?: ""
                if (croppedImageUriString.isNotEmpty()) {
                    binding.photoEditorView.source.setImageURI(Uri.parse(croppedImageUriString))
                    editorImageUri = Uri.parse(croppedImageUriString)
                }
            }
        }

    /**
     * Lazy creation keeps a single instance, so the receiver passed to unregisterReceiver in
     * onDestroy is the same one registered in onCreate.
     */
    private val systemButtonBroadcastReceiver: SystemButtonBroadcastReceiver by lazy {
        SystemButtonBroadcastReceiver()
    }

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and reads its "reason" extra. The home key and
     * recent apps reasons both send EDITOR_CANCEL_ACTION, and any other reason, or a missing one,
     * is ignored. The receiver sends the broadcast but does not finish the activity.
     */
    inner class SystemButtonBroadcastReceiver : BroadcastReceiver() {
        private val SYSTEM_REASON = "reason"
        private val SYSTEM_HOME_KEY = "homekey"
        private val SYSTEM_RECENT_APPS = "recentapps"
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent?.getStringExtra(SYSTEM_REASON)
                if (!reason.isNullOrEmpty()) {
                    if (reason == SYSTEM_HOME_KEY) {
                        KLog.d("TouchEvent", "SYSTEM_HOME_KEY")
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(Intent(EDITOR_CANCEL_ACTION))
                    } else if (reason == SYSTEM_RECENT_APPS) {
                        KLog.d("TouchEvent", "SYSTEM_RECENT_APPS")
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(Intent(EDITOR_CANCEL_ACTION))
                    }
                }
            }
        }
    }

    /**
     * The cancel broadcast goes out before super.onBackPressed, so listeners hear about it before
     * the default back handling runs.
     */
    override fun onBackPressed() {
        KLog.d("TouchEvent", "onBackPressed")
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent(EDITOR_CANCEL_ACTION))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered once here, and released in onDestroy.
        registerReceiver(systemButtonBroadcastReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        editorImageUri = Uri.parse(intent.extras?.getString(MEME_URI) ?: "")
        //通知圖片編輯進行中
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(EDITOR_OPEN_ACTION))
        val uriString = intent.extras?.getString(MEME_URI) ?: ""
        // This close broadcast carries no EDITED_IMAGE_URI or EDITED_IMAGE_URL extras. That
        // separates a discard from the close sent in initObserver, which carries both.
        binding.discardTextView.setOnClickListener {
            UserLogger.log(EditorDiscardClick())
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent(EDITOR_CLOSE_ACTION))
            finish()
        }
        binding.addTextImageView.setOnClickListener {
            UserLogger.log(EditorAddTextClick())
            addText()
        }
        binding.completeEditButton.setOnClickListener {
            // The overlay is shown before the export starts and is hidden when initObserver
            // receives a non-empty result, or when the export fails.
            binding.loadingConstraintLayout.visibility = View.VISIBLE
            exportEditedImage()
        }
        // The empty listener makes the overlay clickable, so it takes taps while an export runs
        // and the controls beneath it cannot be pressed.
        binding.loadingConstraintLayout.setOnClickListener { }
        binding.photoEditorView.source.setImageURI(Uri.parse(uriString))
        binding.cropImageImageView.setOnClickListener {
            UserLogger.log(EditorCropClick())
            val intent = CropImageActivity.createIntent(this, editorImageUri.toString())
            cropImageLauncher.launch(intent)
        }
        binding.photoEditorView.source.setImageURI(editorImageUri)
        // initPhotoEditor must run before any editor action or export, because those calls go
        // through photoEditor?. and do nothing while it is null.
        initPhotoEditor()
        initObserver()
    }

    override fun onDestroy() {
        unregisterReceiver(systemButtonBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * A pair whose uri is Uri.EMPTY is skipped, so the loading overlay stays up and the activity
     * stays open. exportEditedImage passes Uri.EMPTY to the view model when getShareImageUri
     * returns null.
     */
    private fun initObserver() {
        viewModel.editedImageInfo.observe(this) { pair ->
            if (pair.first == Uri.EMPTY) return@observe
            binding.loadingConstraintLayout.visibility = View.GONE
            // The saved uri goes into the extras as a string and the pair's second value goes in
            // as the URL, both under FloatingBubbleService keys.
            val intent = Intent(EDITOR_CLOSE_ACTION)
            intent.putExtra(FloatingBubbleService.EDITED_IMAGE_URI, pair.first.toString())
            intent.putExtra(FloatingBubbleService.EDITED_IMAGE_URL, pair.second)
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(intent)
            finish()
        }
    }

    /**
     * The editor allows pinch scaling of text. Only text edits and text removals are handled
     * below, and the other callbacks are left empty.
     */
    private fun initPhotoEditor() {
        photoEditor = PhotoEditor.Builder(this, binding.photoEditorView)
            .setPinchTextScalable(true)
            .build()
        photoEditor?.setOnPhotoEditorListener(object : OnPhotoEditorListener {
            override fun onEditTextChangeListener(
                rootView: View?,
                text: String?,
                textColor: Int,
                backgroundColor: Int
            ) {
                UserLogger.log(EditorTextEdit(getTextContent(text, textColor, backgroundColor)))
                // The edit is logged before the null check, so a tap with no root view is still
                // tracked but opens no dialog.
                if (rootView == null) return
                editText(rootView, text ?: "", textColor, backgroundColor)
            }

            override fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int) {
            }

            override fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int) {
            }

            override fun onRemoveTextViewListener(
                text: String?,
                textColor: Int,
                backgroundColor: Int
            ) {
                UserLogger.log(EditorTextDelete(getTextContent(text, textColor, backgroundColor)))
            }

            override fun onStartViewChangeListener(viewType: ViewType?) {
            }

            override fun onStopViewChangeListener(viewType: ViewType?) {
            }

            override fun onTouchSourceImage(event: MotionEvent?) {
            }

        })
    }

    /**
     * Ends in one of two ways. onBitmapReady hands the image to the view model, whose result
     * returns through editedImageInfo, and onFailure only hides the overlay, which leaves the
     * activity open so the user can try again.
     */
    private fun exportEditedImage() {
        lifecycleScope.launch {
            photoEditor?.saveAsBitmap(object : OnSaveBitmap {
                override fun onBitmapReady(saveBitmap: Bitmap?) {
                    // A null bitmap ends the export as a failure.
                    saveBitmap ?: return onFailure(null)
                    // Both calls use the same name, MEME_SHARE_IMAGE_NAME, so the uri and the file
                    // passed to the view model refer to the same saved image.
                    val uri = getShareImageUri(saveBitmap, FloatingBubbleService.MEME_SHARE_IMAGE_NAME)
                        ?: Uri.EMPTY
                    // The file and the uri come from the same name. A second export reuses that
                    // name.
                    viewModel.uploadImageView(uri, getShareImageFile(FloatingBubbleService.MEME_SHARE_IMAGE_NAME))
                }

                override fun onFailure(e: Exception?) {
                    KLog.e("PhotoEditor", "Failed to save Image with $e.")
                    binding.loadingConstraintLayout.visibility = View.GONE
                }
            })
        }
    }

    /**
     * 新增文字
     */
    private fun addText() {
        // A listener registered for a key replaces any earlier one with the same key, so repeated
        // taps do not stack handlers. Tying it to this activity's lifecycle removes it when the
        // activity is destroyed.
        supportFragmentManager.setFragmentResultListener(
            TextEditorDialogFragment.ADD_TEXT_RESULT,
            this
        ) { requestKey, bundle ->
            if (requestKey != TextEditorDialogFragment.ADD_TEXT_RESULT) return@setFragmentResultListener
            val text = bundle.getString(TextEditorDialogFragment.TEXT) ?: ""
            // A color missing from the bundle reads as 0, because Bundle.getInt returns 0 for an
            // absent key.
            val textColor = bundle.getInt(TextEditorDialogFragment.TEXT_COLOR)
            val backgroundColor = bundle.getInt(TextEditorDialogFragment.BACKGROUND_COLOR)
            // The new text is added first and then logged, so a logging failure cannot stop it
            // from appearing.
            photoEditor?.addText(text, textColor, backgroundColor)
            UserLogger.log(EditorTextDone(getTextContent(text, textColor, backgroundColor)))
        }
        val newFragment = TextEditorDialogFragment.openAddTextEditor()
        newFragment.show(supportFragmentManager, "TextEditorDialogFragment")
    }

    /**
     * 編輯文字
     * @param rawText String
     * @param rawTextColor Int
     * @param rawBackgroundColor Int
     */
    private fun editText(rootView: View, rawText: String, rawTextColor: Int, rawBackgroundColor: Int) {
        // Uses EDIT_TEXT_RESULT, a separate key from the add flow, so an add listener and an edit
        // listener can both be registered at once. The lambda captures rootView, so the result
        // updates the text view that was tapped. Unlike an add, finishing an edit logs nothing
        // here.
        supportFragmentManager.setFragmentResultListener(
            TextEditorDialogFragment.EDIT_TEXT_RESULT,
            this
        ) { requestKey, bundle ->
            if (requestKey != TextEditorDialogFragment.EDIT_TEXT_RESULT) return@setFragmentResultListener
            val text = bundle.getString(TextEditorDialogFragment.TEXT) ?: ""
            val textColor = bundle.getInt(TextEditorDialogFragment.TEXT_COLOR)
            val backgroundColor = bundle.getInt(TextEditorDialogFragment.BACKGROUND_COLOR)
            photoEditor?.editText(
                rootView,
                text, textColor, backgroundColor
            )
        }
        // The dialog opens filled with the tapped view's current text and colors, so returning
        // without changes writes the same values back.
        val newFragment =
            TextEditorDialogFragment.openEditTextEditor(rawText, rawTextColor, rawBackgroundColor)
        newFragment.show(supportFragmentManager, "TextEditorDialogFragment")
    }
}
