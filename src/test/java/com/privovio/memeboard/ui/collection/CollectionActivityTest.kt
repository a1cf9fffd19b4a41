/*
 * Drives CollectionActivity through its real views. fingerTap makes the touches, and a picker
 * result carrying image Uris stands in for the gallery. The tool server answers uploads, and
 * favourites are read back from CollectionUseCase in Koin. RunningApp points the tool service at
 * server before each test, and answers are queued before the activity opens.
 */
package com.privovio.memeboard.ui.collection

import com.privovio.memeboard.RunningApp
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.R
import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.fingerTap
import com.privovio.memeboard.picture
import com.privovio.memeboard.saveScreen
import com.privovio.memeboard.imageOnPhone
import com.privovio.memeboard.model.usecase.CollectionUseCase
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.uploadsAnswering
import com.sangcomz.fishbun.PickerActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Handed to RunningApp, which points the tool service at it and shuts it down after the test.
     */
    private val server = MockWebServer()

    @get:Rule
    val runningApp = RunningApp(server)

    /**
     * Re-read on every access, so awaitMain polls the current list; each entry is a meme's rawUrl.
     */
    private val favourites get() = getKoin().get<CollectionUseCase>().getCollectionMemeList().map { it.rawUrl }

    @Test
    fun `three picked images are uploaded one after another and kept`() {
        uploadsAnswering(server, "https://tool.example/1.jpg", "https://tool.example/2.jpg", "https://tool.example/3.jpg")
        val activity = open()

        pick(activity, "a", "b", "c")

        // Waits until all three uploads are stored.
        awaitMain { favourites.takeIf { it.size == 3 } }
        // Favourites keep the order of the answers, since the uploads go one at a time.
        assertEquals(listOf("https://tool.example/1.jpg", "https://tool.example/2.jpg", "https://tool.example/3.jpg"), favourites)
        // One PUT to the anonymous file endpoint per picked image.
        repeat(3) { assertEquals("PUT /api/v1/File/anonymous HTTP/1.1", server.takeRequest().requestLine) }
        assertTrue(activity.findViewById<View>(R.id.upload_result_constraintLayout).isShown)
    }

    @Test
    fun `a failed upload shows the failure and a retry uploads it again`() {
        // The first upload gets a 500; the retry gets the second answer.
        uploadsAnswering(server, null, "https://tool.example/again.jpg")
        val activity = open()
        pick(activity, "a")
        // The retry button appears after the failure, and nothing has been kept.
        awaitMain { activity.findViewById<View>(R.id.retry_button).takeIf { it.isShown } }
        assertEquals(emptyList<String>(), favourites)

        fingerTap(activity.findViewById(R.id.retry_button))

        awaitMain { favourites.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("https://tool.example/again.jpg"), favourites)
    }

    @Test
    fun `a long press starts selecting, a tap adds to it, and delete removes the selected`() {
        // Seeded before the activity opens, so the grid shows three items.
        getKoin().get<CollectionUseCase>().setCollectionMemeList(
            listOf("https://m.example/1.jpg", "https://m.example/2.jpg", "https://m.example/3.jpg").map { MemeImage(it, it) }
        )
        val activity = open()
        val grid = activity.findViewById<RecyclerView>(R.id.collection_recyclerView)
        // Waits until the grid has bound that position; the !! fails the test if it is not bound
        // within awaitMain's wait.
        fun item(position: Int) = awaitMain { grid.findViewHolderForAdapterPosition(position) }!!.itemView
        fun selector(position: Int) = item(position).findViewById<View>(R.id.selector_imageView)

        // A 1000 ms hold passes the long-press timeout, so item 0 is selected and selection mode
        // starts.
        fingerTap(item(0).findViewById(R.id.meme_imageView), holdMillis = 1000)
        // Selection mode shows a selector on every item, including item 2.
        awaitMain { selector(2).takeIf { it.isShown } }
        fingerTap(item(2).findViewById(R.id.meme_imageView))
        awaitMain { selector(2).takeIf { it.isSelected } }
        saveScreen(activity.window.decorView, "collection-edit-mode")
        // Selected item 0 and unselected item 1 draw different selectors.
        assertFalse(picture(selector(0)).sameAs(picture(selector(1))))
        // Deletes items 0 and 2.
        fingerTap(activity.findViewById(R.id.remove_image_button))

        // Only the middle item is left.
        assertEquals(listOf("https://m.example/2.jpg"), favourites)
    }

    @Test
    fun `leaving during an upload asks first`() {
        // No upload answer is queued, so the upload is still running when back is pressed.
        val activity = open()
        pick(activity, "a")

        activity.onBackPressed()

        // The question comes as a dialog fragment with this tag.
        assertNotNull(awaitMain { activity.supportFragmentManager.findFragmentByTag("CustomDialogFragment") })
        // The activity stays open while it asks.
        assertTrue(!activity.isFinishing)
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    private fun open() = Robolectric.buildActivity(CollectionActivity::class.java, Intent(app, CollectionActivity::class.java)).setup().get()

    private fun pick(activity: CollectionActivity, vararg names: String) {
        // The gallery icon starts FishBun's PickerActivity for a result.
        fingerTap(activity.findViewById(R.id.open_gallery_imageView))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PickerActivity::class.java.name, request.intent.component?.className)
        // The images go under "intent_path", as the picker hands them back.
        val picked = Intent().putParcelableArrayListExtra("intent_path", ArrayList(names.map { imageOnPhone(it) }))
        // Delivers the picked images as the activity's result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked)
    }
}
