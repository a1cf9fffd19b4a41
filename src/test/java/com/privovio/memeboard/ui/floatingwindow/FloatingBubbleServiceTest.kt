package com.privovio.memeboard.ui.floatingwindow

import com.privovio.memeboard.RunningApp
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.privovio.memeboard.awaitMain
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FloatingBubbleServiceTest {

    @get:Rule
    val runningApp = RunningApp()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true)
        useRemoteStatus(AppStatus.CanUse)
    }

    @Test
    fun `a tap on the bubble opens the panel and another closes it`() {
        val service = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1).get()
        val bubble = window<BubbleView>()
        val panel = window<ExpandableView>()
        assertFalse(panel.isVisible)

        tap(bubble)
        assertTrue(panel.isVisible)
        tap(bubble)
        assertFalse(panel.isVisible)
        service.stopSelf()
    }

    @Test
    fun `dropping the bubble on the remove target stops the service`() {
        val service = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1).get()
        val bubble = window<BubbleView>()
        val remove = window<RemoveBubbleView>()
        val target = remove.layoutParams as WindowManager.LayoutParams
        val start = bubble.layoutParams as WindowManager.LayoutParams

        touch(bubble, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(bubble, MotionEvent.ACTION_MOVE, (target.x - start.x).toFloat(), (target.y - start.y).toFloat())
        assertTrue(remove.isVisible)
        touch(bubble, MotionEvent.ACTION_UP, (target.x - start.x).toFloat(), (target.y - start.y).toFloat())

        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun `a search fills the grid, and a meme goes to each chat app as a content uri`() {
        val server = MockWebServer()
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("baseDomain" to server.url("/").toString()))
        awaitMain { defaults.takeIf { it.isComplete } }
        server.enqueue(MockResponse().setBody(
            """{"image_results":[{"position":1,"sourceUrl":"${server.url("/raw.png")}","thumbnail":"https://memes.example/t1.jpg"},""" +
                """{"position":2,"sourceUrl":"http://memes.example/2.jpg","thumbnail":"http://memes.example/t2.jpg"}]}"""
        ))
        server.enqueue(pngResponse())
        val service = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1).get()
        tap(window<BubbleView>())
        val panel = window<ExpandableView>()

        val search = panel.findViewById<EditText>(R.id.search_editText)
        search.setText("cat")
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val grid = panel.findViewById<RecyclerView>(R.id.meme_recyclerView)
        awaitMain { grid.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(1, grid.adapter?.itemCount)
        assertEquals("/SearchMeme/search/image?keyword=cat", server.takeRequest().path)

        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1000, 2000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.meme_imageView).performClick()
        val chooser = window<CustomChooserView>()
        awaitMain { chooser.isSharingState.takeIf { it } }
        val apps = mapOf(
            R.id.line_imageView to "jp.naver.line.android",
            R.id.messenger_imageView to "com.facebook.orca",
            R.id.ins_imageView to "com.instagram.android",
            R.id.we_chat_imageView to "com.tencent.mm"
        )
        apps.values.forEach { shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it }) }

        apps.forEach { (button, target) ->
            chooser.findViewById<View>(button).performClick()
            val share = shadowOf(service).nextStartedActivity
            assertEquals(target, share.`package`)
            val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("${app.packageName}.provider", uri.authority)
        }
        chooser.findViewById<View>(R.id.more_app_imageView).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(service).nextStartedActivity.action)
        service.stopSelf()
        server.shutdown()
    }

    @Test
    fun `a hot meme is kept as its uploaded copy`() {
        val server = MockWebServer()
        useToolServer(server)
        // Thumbnails of the same meme are loaded too, so the server answers by path.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.method) {
                "PUT" -> MockResponse().setBody("""{"sourceUrl":"https://tool.example/copy.jpg"}""")
                else -> pngResponse()
            }
        }
        val hotMeme = server.url("/SearchMeme/hot/image/3").toString()
        val intent = Intent(app, FloatingBubbleService::class.java)
            .setAction(FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION)
            .putExtra("recommend_meme_url", hotMeme)
        val service = Robolectric.buildService(FloatingBubbleService::class.java, intent).create().startCommand(0, 1).get()
        awaitMain { true }

        window<ExpandableView>().findViewById<View>(R.id.recommend_meme_imageView).performClick()
        val chooser = window<CustomChooserView>()
        awaitMain { chooser.isSharingState.takeIf { it } }
        chooser.findViewById<View>(R.id.collection_button).performClick()

        val favourites = awaitMain { getKoin().get<CollectionUseCase>().getCollectionMemeList().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("https://tool.example/copy.jpg"), favourites?.map { it.rawUrl })
        assertTrue(generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path == "/api/v1/File/anonymous" })
        service.stopSelf()
        server.shutdown()
    }

    @Test
    fun `the panel shows the status dialog when the app may not be used`() {
        useRemoteStatus(AppStatus.NeedUpdate("Please update"))
        val service = Robolectric.buildService(FloatingBubbleService::class.java).create().startCommand(0, 1).get()

        tap(window<BubbleView>())

        val dialog = awaitMain { runCatching { window<AppStatusView>() }.getOrNull() }!!
        assertEquals("Please update", dialog.findViewById<TextView>(R.id.message_textView).text)
        assertTrue(dialog.findViewById<View>(R.id.play_store_button).isVisible)
        assertTrue(window<ExpandableView>().findViewById<View>(R.id.unable_use_mask_view).isVisible)
        service.stopSelf()
    }

    private inline fun <reified T : View> window(): T {
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.filterIsInstance<T>().last()
    }

    private fun tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(view, MotionEvent.ACTION_UP, 0f, 0f)
        awaitMain { true }
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
}
