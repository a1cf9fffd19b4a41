/*
 * Drives EditorActivity on a 100 by 100 picture that is red on its left half and blue on its
 * right. The test adds and edits a text through TextEditorDialogFragment, crops with
 * CropImageActivity and completes. The editor reports its outcome through local broadcasts, which
 * the receiver from setUp collects in arrival order. Native graphics mode draws real pixels, so
 * the colours of the exported picture can be checked, and the tool server answers the upload that
 * completing starts.
 */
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
import com.privovio.memeboard.picture
import com.privovio.memeboard.saveScreen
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

    /**
     * Each test instance starts with an empty list.
     */
    private val broadcasts = mutableListOf<Intent>()

    @Before
    fun setUp() {
        // Registered on the local broadcast manager for just the close and cancel actions, so only
        // those land here.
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
        // One answer, for the upload that completing starts.
        uploadsAnswering(server, "https://tool.example/edited.jpg")
        val editor = Robolectric.buildActivity(EditorActivity::class.java, EditorActivity.createIntent(app, halfRedHalfBlue())).setup().get()

        fingerTap(editor.findViewById(R.id.add_text_imageView))
        // Text colour at list position 4 and background at position 6.
        writeText(editor, "Hi", colours = 4 to 6)
        val editorView = editor.findViewById<PhotoEditorView>(R.id.photo_editor_View)
        // The text view sits in the photo editor library's own layout, found by that library's id.
        val text = editorView.findViewById<TextView>(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText)
        assertEquals("Hi", text.text)
        // The text colour is expected to be color_option entry 4 and the background entry 5.
        val yellow = app.resources.getIntArray(R.array.color_option)[4]
        val green = app.resources.getIntArray(R.array.color_option)[5]
        assertEquals(yellow, text.currentTextColor)
        // Pixel x = 1 at mid-height lies beside the glyphs, so it shows the background.
        assertTrue("the text's background shows", near(picture(text).getPixel(1, text.height / 2), green))
        // The text's grandparent is the frame that wraps it; tapping it reopens the text dialog.
        fingerTap(text.parent.parent as View)
        // With null colours only the text is retyped.
        writeText(editor, "Hello", colours = null)
        assertEquals("Hello", text.text)

        fingerTap(editor.findViewById(R.id.crop_image_imageView))
        // The crop icon starts CropImageActivity for a result, built here from that request.
        val cropRequest = shadowOf(editor).nextStartedActivityForResult.intent
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest).setup().get()
        // Left 0 to 50 of 100, so the crop keeps just the red half.
        cropper.findViewById<CropImageView>(R.id.cropImageView).cropRect = Rect(0, 0, 50, 100)
        fingerTap(cropper.findViewById(R.id.completed_textView))
        // Hands the cropper's result back to the editor as its activity result.
        shadowOf(editor).receiveResult(cropRequest, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // Completing uploads the edit and then sends the close broadcast.
        fingerTap(editor.findViewById(R.id.complete_edit_button))
        // The !! fails the test if no close broadcast arrives within awaitMain's wait.
        val closed = awaitMain { broadcasts.firstOrNull { it.action == EditorActivity.EDITOR_CLOSE_ACTION } }!!
        assertEquals("https://tool.example/edited.jpg", closed.getStringExtra("EDITED_IMAGE_URL"))
        // The saved picture is read through its Uri from the close broadcast.
        val saved = BitmapFactory.decodeStream(app.contentResolver.openInputStream(Uri.parse(closed.getStringExtra("EDITED_IMAGE_URI"))))
        // Samples every second pixel across and down, a quarter of the pixels.
        val colours = (0 until saved.width step 2).flatMap { x -> (0 until saved.height step 2).map { y -> saved.getPixel(x, y) } }
        assertTrue("the text's background is drawn", colours.any { near(it, green) })
        assertTrue("the text is drawn in its colour", colours.any { near(it, yellow) })
        // No sample is close to blue, because the crop cut the blue half away.
        assertTrue("the crop kept the red half only", colours.none { near(it, Color.BLUE) })
    }

    @Test
    fun `discard and back leave the editor`() {
        val editor = Robolectric.buildActivity(EditorActivity::class.java, EditorActivity.createIntent(app, halfRedHalfBlue())).setup().get()
        // Back sends the cancel broadcast.
        editor.onBackPressed()
        assertEquals(EditorActivity.EDITOR_CANCEL_ACTION, awaitMain { broadcasts.lastOrNull() }?.action)

        val again = Robolectric.buildActivity(EditorActivity::class.java, EditorActivity.createIntent(app, halfRedHalfBlue())).setup().get()
        // Discard finishes the activity.
        fingerTap(again.findViewById(R.id.discard_textView))
        assertTrue(again.isFinishing)
        val closed = awaitMain { broadcasts.lastOrNull { it.action == EditorActivity.EDITOR_CLOSE_ACTION } }
        // Discarding sends no edited image Uri.
        assertEquals(null, closed?.getStringExtra("EDITED_IMAGE_URI"))
    }

    /** Types [text] and, when [colours] is given, picks the text colour and the background colour at those list positions. */
    private fun writeText(editor: EditorActivity, text: String, colours: Pair<Int, Int>?) {
        // Waits for the dialog fragment by its tag; the !! fails the test if it never shows.
        val dialog = awaitMain { editor.supportFragmentManager.findFragmentByTag("TextEditorDialogFragment") as? TextEditorDialogFragment }!!
        val root = dialog.requireView()
        // Sets the text directly rather than typing it key by key.
        root.findViewById<EditText>(R.id.input_editText).setText(text)
        if (colours != null) {
            pickColour(root, R.id.text_color_selector_imageView, colours.first)
            pickColour(root, R.id.text_bg_color_selector_imageView, colours.second)
        }
        // Completing closes the dialog and applies the text.
        fingerTap(root.findViewById(R.id.completed_textView))
        awaitMain { editor.supportFragmentManager.findFragmentByTag("TextEditorDialogFragment").takeIf { it == null } ?: Unit }
        // One more round of the main looper, so work posted by the closing dialog has run.
        awaitMain { true }
    }

    private fun pickColour(root: View, selector: Int, position: Int) {
        // Tapping the selector shows the colour list.
        fingerTap(root.findViewById(selector))
        val list = root.findViewById<RecyclerView>(R.id.color_selector_recyclerView)
        // Waits until the swatch at that position is bound and shown.
        val swatch = awaitMain { list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isShown } }!!
        fingerTap(swatch)
        // The selected_bg_cardView of the picked swatch must show.
        assertTrue("the picked swatch is marked", awaitMain { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.selected_bg_cardView)?.isShown?.takeIf { it } } == true)
        // One picture per position, to target/.
        saveScreen(root, "text-dialog-colours-$position")
        // Confirm applies the picked colour.
        fingerTap(root.findViewById(R.id.confirm_option_imageView))
    }

    /**
     * Each of red, green and blue may differ by less than 24 and alpha is ignored; 250 against 255
     * passes and 200 against 255 fails.
     */
    private fun near(colour: Int, expected: Int) =
        Math.abs(Color.red(colour) - Color.red(expected)) < 24 &&
            Math.abs(Color.green(colour) - Color.green(expected)) < 24 &&
            Math.abs(Color.blue(colour) - Color.blue(expected)) < 24

    /**
     * x < 50 is red and the rest blue; the picture is written as PNG to meme.png in the cache
     * folder, overwritten on each call.
     */
    private fun halfRedHalfBlue(): Uri {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 100) for (y in 0 until 100) bitmap.setPixel(x, y, if (x < 50) Color.RED else Color.BLUE)
        val file = File(app.cacheDir, "meme.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
