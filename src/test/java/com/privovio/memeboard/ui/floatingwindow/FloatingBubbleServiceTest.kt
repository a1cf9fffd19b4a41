/*
 * Drives the floating bubble service under Robolectric and checks it only through its overlay
 * windows. Each test builds the service, finds its views by type among the windows held by the
 * shadow window manager, and acts on them with taps, raw touch events and Enter key presses. A
 * per-test MockWebServer dispatcher, keyed on request path or method, decides whether searches,
 * image downloads and uploads succeed or fail. setUp grants the overlay permission and a usable
 * remote status before every test, and the status test overrides that status. Most tests stop the
 * service and shut their server down at the end.
 */
package com.privovio.memeboard.ui.floatingwindow

import com.privovio.memeboard.RunningApp
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.fingerTap
import com.privovio.memeboard.memeServer
import com.privovio.memeboard.saveScreen
import com.privovio.memeboard.ui.editor.editor.EditorActivity
import com.privovio.memeboard.ui.floatingwindow.view.BubbleView
import com.privovio.memeboard.ui.floatingwindow.view.ExpandableView
import com.privovio.memeboard.ui.floatingwindow.view.RemoveBubbleView
import com.privovio.memeboard.useRemoteStatus
import com.privovio.memeboard.useToolServer
import com.privovio.remoteconfig_library.model.config.AppStatus
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.KeyEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.R
import com.privovio.memeboard.pngResponse
import com.privovio.memeboard.ui.floatingwindow.view.CustomChooserView
import com.privovio.memeboard.ui.floatingwindow.view.AppStatusView
import com.privovio.memeboard.model.usecase.CollectionUseCase
import android.widget.TextView
import org.koin.java.KoinJavaComponent.getKoin
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * NATIVE graphics mode makes Robolectric measure and draw views for real. The height comparison of
 * the mask and the saved screens depend on that.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FloatingBubbleServiceTest {

    @get:Rule
    val runningApp = RunningApp()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The overlay permission is granted up front, so every test starts from a permitted state.
        ShadowSettings.setCanDrawOverlays(true)
        // A usable status is the default here; the status-dialog test replaces it with NeedUpdate
        // before it builds the service.
        useRemoteStatus(AppStatus.CanUse)
    }

    @Test
    fun `a tap on the bubble opens the panel and another closes it`() {
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1, and get() returns the live service instance.
        val service = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1).get()
        val bubble = window<BubbleView>()
        val panel = window<ExpandableView>()
        // The panel window already exists before any tap, but it starts hidden.
        assertFalse(panel.isVisible)

        fingerTap(bubble)
        assertTrue(panel.isVisible)
        fingerTap(bubble)
        assertFalse(panel.isVisible)
        service.stopSelf()
    }

    @Test
    fun `dropping the bubble on the remove target stops the service`() {
        val service = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1).get()
        val bubble = window<BubbleView>()
        val remove = window<RemoveBubbleView>()
        // Both views are separate overlay windows, so the x and y of their
        // WindowManager.LayoutParams are screen positions that can be subtracted.
        val target = remove.layoutParams as WindowManager.LayoutParams
        val start = bubble.layoutParams as WindowManager.LayoutParams

        touch(bubble, MotionEvent.ACTION_DOWN, 0f, 0f)
        // The move is given relative to the down point at (0, 0), so it equals target minus start.
        // For example, a bubble at (0, 200) and a target at (300, 900) give a move of (300, 700).
        touch(bubble, MotionEvent.ACTION_MOVE, (target.x - start.x).toFloat(), (target.y - start.y).toFloat())
        // The remove target is expected to be visible while the finger is still down, before
        // ACTION_UP.
        assertTrue(remove.isVisible)
        touch(bubble, MotionEvent.ACTION_UP, (target.x - start.x).toFloat(), (target.y - start.y).toFloat())

        // isStoppedBySelf turns true only after the service calls stopSelf on itself, which is how
        // a drop on the target must end it.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun `a search fills the grid, and a meme goes to the editor and to each chat app as a content uri`() {
        val server = memeServer()
        // The dog search answers 404 so the no-result text appears. The cat search lists two
        // results, and only the first points its sourceUrl at this server. Every other path, such
        // as the raw image, gets a PNG.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/SearchMeme/search/image?keyword=dog" -> MockResponse().setResponseCode(404)
                "/SearchMeme/search/image?keyword=cat" -> MockResponse().setBody(
                    """{"image_results":[{"position":1,"sourceUrl":"${server.url("/raw.png")}","thumbnail":"https://memes.example/t1.jpg"},""" +
                        """{"position":2,"sourceUrl":"http://memes.example/2.jpg","thumbnail":"http://memes.example/t2.jpg"}]}"""
                )
                else -> pngResponse()
            }
        }
        val service = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1).get()
        fingerTap(window<BubbleView>())
        val panel = window<ExpandableView>()

        // Searching for dog first means the later cat search must also hide the no-result text
        // left by this one.
        search(panel, "dog")
        val noResult = panel.findViewById<TextView>(R.id.no_result_textView)
        // takeIf yields null until the text view is shown, so the wait ends only once the message
        // is on screen.
        awaitMain { noResult.takeIf { it.isShown } }
        assertEquals("No meme found for \"dog\"", noResult.text)
        val grid = search(panel, "cat")
        awaitMain { grid.findViewHolderForAdapterPosition(0) }
        // The cat body lists two results, yet the grid is expected to hold exactly one item.
        assertEquals(1, grid.adapter?.itemCount)
        assertFalse(noResult.isShown)

        val bubble = window<BubbleView>()
        val chooser = window<CustomChooserView>()
        // Brings the chooser into its sharing state, whatever the last share left behind. It
        // returns at once if the chooser is still shown, reopens the panel with a bubble tap if a
        // share closed it, then taps the first meme and waits for isSharingState.
        fun chooseMeme() {
            if (chooser.isShown) return
            if (!panel.isShown) fingerTap(bubble)
            fingerTap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.meme_imageView))
            awaitMain { chooser.isSharingState.takeIf { it } }
        }
        chooseMeme()
        fingerTap(chooser.findViewById(R.id.text_editor_constraintLayout))
        // nextStartedActivity removes and returns the oldest recorded start, so each assertion
        // reads the intent caused by the tap just before it.
        assertEquals(EditorActivity::class.java.name, shadowOf(service).nextStartedActivity.component?.className)
        val apps = mapOf(
            R.id.line_imageView to "jp.naver.line.android",
            R.id.messenger_imageView to "com.facebook.orca",
            R.id.ins_imageView to "com.instagram.android",
            R.id.we_chat_imageView to "com.tencent.mm"
        )
        // Each chat package is registered as installed, so its share button has a target to
        // address.
        apps.values.forEach { shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it }) }

        apps.forEach { (button, target) ->
            chooseMeme()
            // Every pass reopens the chooser first, because a share may close the chooser or the
            // panel.
            fingerTap(chooser.findViewById(button))
            val share = shadowOf(service).nextStartedActivity
            assertEquals(target, share.`package`)
            assertEquals("image/*", share.type)
            val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // The image must leave as a content URI under the app's own provider authority, the
            // package name plus ".provider".
            assertEquals("${app.packageName}.provider", uri.authority)
        }
        chooseMeme()
        fingerTap(chooser.findViewById(R.id.more_app_imageView))
        // The more-apps button names no package and instead wraps the share in the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(service).nextStartedActivity.action)
        service.stopSelf()
        server.shutdown()
    }

    @Test
    fun `the rating card comes at the third meme tap and a low rating goes to the feedback page`() {
        val server = memeServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // Every search path returns the same single result, so each of the three rounds
                // below finds one meme to tap.
                request.path!!.startsWith("/SearchMeme/search") -> MockResponse().setBody(
                    """{"image_results":[{"position":1,"sourceUrl":"${server.url("/raw.png")}","thumbnail":"https://memes.example/t1.jpg"}]}"""
                )
                else -> pngResponse()
            }
        }
        val service = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1).get()
        fingerTap(window<BubbleView>())
        val panel = window<ExpandableView>()
        // The rating card lives inside the panel and is hidden before any meme has been tapped.
        val card = panel.findViewById<View>(R.id.customRatingView)
        assertFalse(card.isShown)

        val chooser = window<CustomChooserView>()
        // Each round searches, taps the first meme, waits for the chooser, cancels it and goes
        // back. That makes three meme taps, and the card is only checked after the third.
        repeat(3) {
            val grid = search(panel, "cat")
            val meme = awaitMain { grid.findViewHolderForAdapterPosition(0) }!!.itemView
            fingerTap(meme.findViewById(R.id.meme_imageView))
            awaitMain { chooser.isSharingState.takeIf { it } }
            fingerTap(chooser.findViewById(R.id.cancel_imageView))
            fingerTap(panel.findViewById(R.id.back_imageView))
        }
        assertTrue(card.isShown)

        val star2 = card.findViewById<View>(R.id.star_2_imageView)
        fingerTap(star2)
        assertTrue(star2.isSelected)
        // The second star is selected while the third stays unselected, so the rating being sent
        // is two.
        assertFalse(card.findViewById<View>(R.id.star_3_imageView).isSelected)
        fingerTap(card.findViewById(R.id.send_star_textView))
        // A two-star rating opens the feedback_url resource and hides the card.
        assertEquals(app.getString(R.string.feedback_url), shadowOf(service).nextStartedActivity.dataString)
        assertFalse(card.isShown)
        service.stopSelf()
        server.shutdown()
    }

    @Test
    fun `a hot meme is kept as its uploaded copy`() {
        val server = MockWebServer()
        useToolServer(server)
        // Thumbnails of the same meme are loaded too, so the server answers by path.
        server.dispatcher = object : Dispatcher() {
            // PUT is the upload and answers with the copy's URL. Every other request, the hot meme
            // image and its thumbnails alike, gets a PNG.
            override fun dispatch(request: RecordedRequest) = when (request.method) {
                "PUT" -> MockResponse().setBody("""{"sourceUrl":"https://tool.example/copy.jpg"}""")
                else -> pngResponse()
            }
        }
        val hotMeme = server.url("/SearchMeme/hot/image/3").toString()
        // With the expand action and recommend_meme_url, the panel is used without any bubble tap;
        // the test reaches the recommended meme directly.
        val intent = Intent(app, FloatingBubbleService::class.java)
            .setAction(FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION)
            .putExtra("recommend_meme_url", hotMeme)
        val service = Robolectric.buildService(FloatingBubbleService::class.java, intent).create().startCommand(0, 1).get()
        awaitMain { true }

        fingerTap(window<ExpandableView>().findViewById(R.id.recommend_meme_imageView))
        val chooser = window<CustomChooserView>()
        awaitMain { chooser.isSharingState.takeIf { it } }
        fingerTap(chooser.findViewById(R.id.collection_button))

        // The favourite must be stored under the uploaded copy's URL, not under the hot meme's own
        // address on this server.
        val favourites = awaitMain { getKoin().get<CollectionUseCase>().getCollectionMemeList().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("https://tool.example/copy.jpg"), favourites?.map { it.rawUrl })
        // takeRequest with a zero timeout returns null once the recorded queue is empty, and that
        // null ends the sequence. any() then checks whether one recorded request went to the
        // anonymous upload path.
        assertTrue(generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path == "/api/v1/File/anonymous" })
        fingerTap(chooser.findViewById(R.id.cancel_imageView))
        saveScreen(window<ExpandableView>(), "panel-favourites")
        service.stopSelf()
        server.shutdown()
    }

    @Test
    fun `a meme whose picture can't be loaded leaves the panel usable`() {
        val server = memeServer()
        server.dispatcher = object : Dispatcher() {
            // Only searches succeed; every other request, both the meme picture and its thumbnail,
            // answers 404.
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/SearchMeme/search") -> MockResponse().setBody(
                    """{"image_results":[{"position":1,"sourceUrl":"${server.url("/gone.png")}","thumbnail":"https://memes.example/gone-too.jpg"}]}"""
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        val service = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1).get()
        fingerTap(window<BubbleView>())
        val panel = window<ExpandableView>()
        val grid = search(panel, "cat")
        val meme = awaitMain { grid.findViewHolderForAdapterPosition(0) }!!.itemView

        fingerTap(meme.findViewById(R.id.meme_imageView))

        // takeIf yields null while the loading layout is still shown, so this waits for the failed
        // load to hide it.
        awaitMain { panel.findViewById<View>(R.id.loading_linearLayout).takeIf { !it.isShown } }
        assertFalse(panel.findViewById<View>(R.id.loading_linearLayout).isShown)
        // The chooser must not enter its sharing state for a picture that never loaded.
        assertFalse(window<CustomChooserView>().isSharingState)
        saveScreen(panel, "panel-meme-not-loaded")
        service.stopSelf()
        server.shutdown()
    }

    @Test
    fun `the panel shows the status dialog when the app may not be used, until the window closes`() {
        useRemoteStatus(AppStatus.NeedUpdate("Please update"))
        // The controller is kept instead of the service, so that destroy() can run onDestroy at
        // the end.
        val running = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1)

        fingerTap(window<BubbleView>())

        // window() throws while no AppStatusView has been added, because last() on an empty list
        // throws; runCatching turns that into null until the dialog window exists.
        val dialog = awaitMain { runCatching { window<AppStatusView>() }.getOrNull() }!!
        assertEquals("Please update", dialog.findViewById<TextView>(R.id.message_textView).text)
        assertTrue(dialog.findViewById<View>(R.id.play_store_button).isVisible)
        val panel = window<ExpandableView>()
        val mask = panel.findViewById<View>(R.id.unable_use_mask_view)
        assertTrue(mask.isShown)
        // The mask must be exactly as tall as the expanded card it covers.
        assertEquals(panel.findViewById<View>(R.id.expand_cardView).height, mask.height)

        running.destroy()
        // Destroying the service must also remove the status dialog window.
        assertFalse(windows().any { it is AppStatusView })
    }

    /**
     * Takes the last view of type T in the window list and throws NoSuchElementException if there
     * is none.
     */
    private inline fun <reified T : View> window(): T = windows().filterIsInstance<T>().last()

    private fun windows(): List<View> {
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // These are the views added through the shadow window manager, in the order they were
        // added.
        return Shadow.extract<ShadowWindowManagerImpl>(windowManager).views
    }

    /** Types [keyword] into the panel's search field and presses Enter; gives the result grid. */
    private fun search(panel: View, keyword: String): RecyclerView {
        val field = panel.findViewById<EditText>(R.id.search_editText)
        field.setText(keyword)
        // Only the ACTION_DOWN of Enter is sent, and the search is expected to start on it.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        return panel.findViewById(R.id.meme_recyclerView)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Builds a single-pointer event with the same down and event time and meta state 0. The x
        // and y are given relative to the view that receives it.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
}
