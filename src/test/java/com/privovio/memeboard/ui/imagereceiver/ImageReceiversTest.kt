/*
 * Tests the two share targets that take images from other apps. The general receiver gets an image
 * stream, uploads it and keeps it. The post receiver gets a text with a post link, loads that
 * page, lists its images and uploads the ones picked. A MockWebServer handed to RunningApp answers
 * the page, the image downloads and the PUT uploads. The favourites list, read through Koin's
 * CollectionUseCase, shows what was kept. Helpers build the share intents and set up each activity
 * with buildActivity(...).setup(), so every test starts from a resumed screen.
 */
package com.privovio.memeboard.ui.imagereceiver

import com.privovio.memeboard.RunningApp
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.R
import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.fingerTap
import com.privovio.memeboard.picture
import com.privovio.memeboard.imageOnPhone
import com.privovio.memeboard.model.usecase.CollectionUseCase
import com.privovio.memeboard.pngResponse
import com.privovio.memeboard.ui.collection.CollectionActivity
import com.privovio.memeboard.ui.imagereceiver.generalimage.GeneralImageReceiverActivity
import com.privovio.memeboard.ui.imagereceiver.instagram.InsImageReceiverActivity
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.uploadsAnswering
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageReceiversTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @get:Rule
    val runningApp = RunningApp(server)

    /**
     * As a get() property, this reads the collection anew on every access and keeps only each
     * meme's rawUrl.
     */
    private val favourites get() = getKoin().get<CollectionUseCase>().getCollectionMemeList().map { it.rawUrl }

    @Test
    fun `a shared image is uploaded and kept, once also when the screen is recreated`() {
        // Two upload answers are prepared, but only the first may ever be used, because the
        // recreated screen must not upload again.
        uploadsAnswering(server, "https://tool.example/shared.jpg", "https://tool.example/again.jpg")

        val screen = shareImage()
        val activity = screen.get()

        awaitMain { favourites.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("https://tool.example/shared.jpg"), favourites)
        awaitMain { activity.findViewById<View>(R.id.upload_result_constraintLayout).takeIf { it.isShown } }
        assertTrue(!activity.findViewById<View>(R.id.retry_button).isShown)

        // recreate() rebuilds the activity with the same intent. The first takeRequest consumes
        // the upload already made. The second, limited to two seconds, must return null, meaning
        // no second upload went out.
        screen.recreate()
        server.takeRequest()
        assertNull(server.takeRequest(2, TimeUnit.SECONDS))
        awaitMain { screen.get().findViewById<View>(R.id.upload_result_constraintLayout).takeIf { it.isShown } }
        assertEquals(listOf("https://tool.example/shared.jpg"), favourites)
    }

    @Test
    fun `a failed upload of a shared image says so alone and offers a retry`() {
        // A single null answer is expected to make the upload fail.
        uploadsAnswering(server, null)

        val activity = shareImage().get()

        awaitMain { activity.findViewById<View>(R.id.retry_button).takeIf { it.isShown } }
        assertEquals(emptyList<String>(), favourites)
        // After a failure, the progress text carries the failure message and the result text stays
        // empty.
        val texts = listOf(R.id.upload_progress_textView, R.id.upload_result_textView)
            .map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf(app.getString(R.string.upload_failed), ""), texts)
    }

    @Test
    fun `a shared image with full favourites leads to the space warning`() {
        // Fifty kept memes count as full favourites here, so sharing leads away to the collection
        // screen instead of uploading.
        getKoin().get<CollectionUseCase>().setCollectionMemeList((1..50).map { MemeImage("https://m.example/$it", "https://m.example/$it") })

        val activity = shareImage().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CollectionActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("SHOW_INSUFFICIENT_WARNING", false))
    }

    @Test
    fun `an Instagram post's selected images are uploaded and kept`() {
        val activity = openPost(twoImagePage()) { pngResponse() }
        val grid = activity.findViewById<RecyclerView>(R.id.meme_recyclerView)
        fun item(position: Int) = awaitMain { grid.findViewHolderForAdapterPosition(position) }!!.itemView
        fun selector(position: Int) = item(position).findViewById<View>(R.id.selector_imageView)

        fingerTap(item(1))
        // takeIf yields null until the second item's selector is selected.
        awaitMain { selector(1).takeIf { it.isSelected } }
        // The selected selector must draw differently from the unselected one at position 0.
        assertFalse(picture(selector(1)).sameAs(picture(selector(0))))
        fingerTap(activity.findViewById(R.id.upload_image_button))

        awaitMain { favourites.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("https://tool.example/ig.jpg"), favourites)
        // The first request is the form post of the shared text, sent as url=<text>&submit=. In
        // it, the space is encoded as %20, ":" as %3A and "/" as %2F.
        assertEquals("url=Look%20https%3A%2F%2Fwww.instagram.com%2Fp%2Fabc123%2F&submit=", server.takeRequest().body.readUtf8())
    }

    @Test
    fun `an Instagram image that can't be downloaded counts as failed and the others are kept`() {
        // Only /1.png fails, so one of the two selected images cannot be downloaded.
        val activity = openPost(twoImagePage()) { path -> if (path == "/1.png") MockResponse().setResponseCode(404) else pngResponse() }
        val grid = activity.findViewById<RecyclerView>(R.id.meme_recyclerView)
        fun item(position: Int) = awaitMain { grid.findViewHolderForAdapterPosition(position) }!!.itemView

        fingerTap(item(0))
        fingerTap(item(1))
        fingerTap(activity.findViewById(R.id.upload_image_button))

        // The retry button marks the partial failure, yet the image that did download is still
        // kept.
        awaitMain { activity.findViewById<View>(R.id.retry_button).takeIf { it.isShown } }
        assertEquals(listOf("https://tool.example/ig.jpg"), favourites)
    }

    @Test
    fun `an Instagram page without the download box shows no images`() {
        val activity = openPost("<html><p>Private post</p></html>") { pngResponse() }

        // Taking the page request first, then a round on the main thread, lets the empty page be
        // parsed before the item count is read.
        server.takeRequest()
        awaitMain { true }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.meme_recyclerView).adapter!!.itemCount)
    }

    @Test
    fun `a text without an Instagram post says so`() {
        val intent = Intent(app, InsImageReceiverActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "just words")
        val activity = Robolectric.buildActivity(InsImageReceiverActivity::class.java, intent).setup().get()

        assertNotNull(awaitMain { activity.supportFragmentManager.findFragmentByTag("CustomDialogFragment") })
    }

    private fun shareImage(): ActivityController<GeneralImageReceiverActivity> {
        val intent = Intent(app, GeneralImageReceiverActivity::class.java).setAction(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, imageOnPhone("shared"))
        return Robolectric.buildActivity(GeneralImageReceiverActivity::class.java, intent).setup()
    }

    private fun twoImagePage() =
        """<html><div id="downloadBox"><img src="${server.url("/1.png")}"><img src="${server.url("/2.png")}"></div></html>"""

    private fun openPost(page: String, answer: (path: String) -> MockResponse): InsImageReceiverActivity {
        // PUT requests are uploads. Paths ending in .png go to answer, so each test can fail
        // single images. Anything else, including the form post, gets the page.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.method == "PUT" -> MockResponse().setBody("""{"sourceUrl":"https://tool.example/ig.jpg"}""")
                request.path!!.endsWith(".png") -> answer(request.path!!)
                else -> MockResponse().setBody(page)
            }
        }
        val intent = Intent(app, InsImageReceiverActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Look https://www.instagram.com/p/abc123/")
        return Robolectric.buildActivity(InsImageReceiverActivity::class.java, intent).setup().get()
    }
}
