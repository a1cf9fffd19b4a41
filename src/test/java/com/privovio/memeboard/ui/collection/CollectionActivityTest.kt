package com.privovio.memeboard.ui.collection

import com.privovio.memeboard.RunningApp
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.R
import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.imageOnPhone
import com.privovio.memeboard.model.usecase.CollectionUseCase
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.uploadsAnswering
import com.sangcomz.fishbun.PickerActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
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
    private val server = MockWebServer()

    @get:Rule
    val runningApp = RunningApp(server)

    private val favourites get() = getKoin().get<CollectionUseCase>().getCollectionMemeList().map { it.rawUrl }

    @Test
    fun `three picked images are uploaded one after another and kept`() {
        uploadsAnswering(server, "https://tool.example/1.jpg", "https://tool.example/2.jpg", "https://tool.example/3.jpg")
        val activity = open()

        pick(activity, "a", "b", "c")

        awaitMain { favourites.takeIf { it.size == 3 } }
        assertEquals(listOf("https://tool.example/1.jpg", "https://tool.example/2.jpg", "https://tool.example/3.jpg"), favourites)
        repeat(3) { assertEquals("PUT /api/v1/File/anonymous HTTP/1.1", server.takeRequest().requestLine) }
        assertTrue(activity.findViewById<View>(R.id.upload_result_constraintLayout).isShown)
    }

    @Test
    fun `a failed upload shows the failure and a retry uploads it again`() {
        uploadsAnswering(server, null, "https://tool.example/again.jpg")
        val activity = open()
        pick(activity, "a")
        awaitMain { activity.findViewById<View>(R.id.retry_button).takeIf { it.isShown } }
        assertEquals(emptyList<String>(), favourites)

        activity.findViewById<View>(R.id.retry_button).performClick()

        awaitMain { favourites.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("https://tool.example/again.jpg"), favourites)
    }

    @Test
    fun `a long press starts selecting, a tap adds to it, and delete removes the selected`() {
        getKoin().get<CollectionUseCase>().setCollectionMemeList(
            listOf("https://m.example/1.jpg", "https://m.example/2.jpg", "https://m.example/3.jpg").map { MemeImage(it, it) }
        )
        val activity = open()
        val grid = activity.findViewById<RecyclerView>(R.id.collection_recyclerView)
        fun item(position: Int): View {
            awaitMain { grid.adapter?.itemCount?.takeIf { it == 3 } }
            grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1000, 3000)
            return grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.meme_imageView)
        }

        item(0).performLongClick()
        item(2).performClick()
        activity.findViewById<View>(R.id.remove_image_button).performClick()

        assertEquals(listOf("https://m.example/2.jpg"), favourites)
    }

    @Test
    fun `leaving during an upload asks first`() {
        val activity = open()
        pick(activity, "a")

        activity.onBackPressed()

        assertNotNull(awaitMain { activity.supportFragmentManager.findFragmentByTag("CustomDialogFragment") })
        assertTrue(!activity.isFinishing)
    }

    private fun open() = Robolectric.buildActivity(CollectionActivity::class.java, Intent(app, CollectionActivity::class.java)).setup().get()

    private fun pick(activity: CollectionActivity, vararg names: String) {
        activity.findViewById<View>(R.id.open_gallery_imageView).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PickerActivity::class.java.name, request.intent.component?.className)
        val picked = Intent().putParcelableArrayListExtra("intent_path", ArrayList(names.map { imageOnPhone(it) }))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked)
    }
}
