package com.privovio.memeboard.ui.editor

import com.privovio.memeboard.RunningApp
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import com.privovio.memeboard.R
import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.fingerTap
import com.privovio.memeboard.uploadsAnswering
import com.privovio.memeboard.ui.editor.editor.EditorActivity
import com.privovio.memeboard.ui.editor.texteditor.TextEditorDialogFragment
import ja.burhanrashid52.photoeditor.PhotoEditorView
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @get:Rule
    val runningApp = RunningApp(server)

    private val broadcasts = mutableListOf<Intent>()

    @Before
    fun setUp() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts.add(intent)
            }
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter().apply {
            addAction(EditorActivity.EDITOR_CLOSE_ACTION)
            addAction(EditorActivity.EDITOR_CANCEL_ACTION)
        })
    }

    @Test
    fun `a text is added, edited and cropped into the exported picture`() {
        uploadsAnswering(server, "https://tool.example/edited.jpg")
        val editor = Robolectric.buildActivity(EditorActivity::class.java, EditorActivity.createIntent(app, halfRedHalfBlue())).setup().get()

        editor.findViewById<View>(R.id.add_text_imageView).performClick()
        writeText(editor, "Hi", backgroundPosition = 6)
        val editorView = editor.findViewById<PhotoEditorView>(R.id.photo_editor_View)
        val text = editorView.findViewById<TextView>(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText)
        assertEquals("Hi", text.text)
        val green = app.resources.getIntArray(R.array.color_option)[5]
        tap((text.parent.parent) as View)
        writeText(editor, "Hello", backgroundPosition = null)
        assertEquals("Hello", text.text)

        editor.findViewById<View>(R.id.crop_image_imageView).performClick()
        val cropRequest = shadowOf(editor).nextStartedActivityForResult.intent
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest).setup().get()
        cropper.findViewById<CropImageView>(R.id.cropImageView).cropRect = Rect(0, 0, 50, 100)
        cropper.findViewById<View>(R.id.completed_textView).performClick()
        shadowOf(editor).receiveResult(cropRequest, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        editor.findViewById<View>(R.id.complete_edit_button).performClick()
        val closed = awaitMain { broadcasts.firstOrNull { it.action == EditorActivity.EDITOR_CLOSE_ACTION } }!!
        assertEquals("https://tool.example/edited.jpg", closed.getStringExtra("EDITED_IMAGE_URL"))
        val saved = BitmapFactory.decodeStream(app.contentResolver.openInputStream(Uri.parse(closed.getStringExtra("EDITED_IMAGE_URI"))))
        val colours = (0 until saved.width step 2).flatMap { x -> (0 until saved.height step 2).map { y -> saved.getPixel(x, y) } }
        assertTrue("the text's background is drawn", colours.any { near(it, green) })
        assertTrue("the crop kept the red half only", colours.none { near(it, Color.BLUE) })
    }

    @Test
    fun `discard and back leave the editor`() {
        val editor = Robolectric.buildActivity(EditorActivity::class.java, EditorActivity.createIntent(app, halfRedHalfBlue())).setup().get()
        editor.onBackPressed()
        assertEquals(EditorActivity.EDITOR_CANCEL_ACTION, awaitMain { broadcasts.lastOrNull() }?.action)

        val again = Robolectric.buildActivity(EditorActivity::class.java, EditorActivity.createIntent(app, halfRedHalfBlue())).setup().get()
        fingerTap(again.findViewById(R.id.discard_textView))
        assertTrue(again.isFinishing)
        val closed = awaitMain { broadcasts.lastOrNull { it.action == EditorActivity.EDITOR_CLOSE_ACTION } }
        assertEquals(null, closed?.getStringExtra("EDITED_IMAGE_URI"))
    }

    private fun writeText(editor: EditorActivity, text: String, backgroundPosition: Int?) {
        val dialog = awaitMain { editor.supportFragmentManager.findFragmentByTag("TextEditorDialogFragment") as? TextEditorDialogFragment }!!
        val root = dialog.requireView()
        root.findViewById<EditText>(R.id.input_editText).setText(text)
        if (backgroundPosition != null) {
            root.findViewById<View>(R.id.text_bg_color_selector_imageView).performClick()
            val colours = root.findViewById<RecyclerView>(R.id.color_selector_recyclerView)
            awaitMain { colours.adapter?.itemCount?.takeIf { it > backgroundPosition } }
            colours.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            colours.layout(0, 0, 3000, 200)
            colours.findViewHolderForAdapterPosition(backgroundPosition)!!.itemView.performClick()
            root.findViewById<View>(R.id.confirm_option_imageView).performClick()
        }
        root.findViewById<View>(R.id.completed_textView).performClick()
        awaitMain { editor.supportFragmentManager.findFragmentByTag("TextEditorDialogFragment").takeIf { it == null } ?: Unit }
        awaitMain { true }
    }

    /** A tap in the middle of [view], away from its remove button. */
    private fun tap(view: View) {
        val time = android.os.SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun near(colour: Int, expected: Int) =
        Math.abs(Color.red(colour) - Color.red(expected)) < 24 &&
            Math.abs(Color.green(colour) - Color.green(expected)) < 24 &&
            Math.abs(Color.blue(colour) - Color.blue(expected)) < 24

    private fun halfRedHalfBlue(): Uri {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 100) for (y in 0 until 100) bitmap.setPixel(x, y, if (x < 50) Color.RED else Color.BLUE)
        val file = File(app.cacheDir, "meme.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
