/*
 * Robolectric test that walks the tutorial from start to finish through its real views. It taps
 * the mock bubble, searches for "cat" in step two, taps a meme from the result grid, and uses the
 * hint in step three. It then moves the main looper's clock on and taps complete. It checks that
 * the activity finishes, that the completion flag is stored in the LocalSharedPreferences that
 * Koin provides, and that a home screen built afterwards shows the tutorial as done.
 */
package com.privovio.memeboard.ui.tutorial

import com.privovio.memeboard.RunningApp
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.R
import com.privovio.memeboard.awaitMain
import com.privovio.memeboard.fingerTap
import com.privovio.memeboard.saveScreen
import com.privovio.memeboard.model.persistence.LocalSharedPreferences
import com.privovio.memeboard.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TutorialActivityTest {

    @get:Rule
    val runningApp = RunningApp()

    @Test
    fun `walking the tutorial to its end stores it, and home then shows it done`() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()

        saveScreen(activity.window.decorView, "tutorial-step1")
        fingerTap(activity.findViewById(R.id.mock_floating_imageView))
        val search = activity.findViewById<View>(R.id.tutorial_step2_layout).findViewById<EditText>(R.id.search_editText)
        assertTrue(search.isShown)
        search.setText("cat")
        // Only an Enter key-down is sent; the search has to start from it.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val grid = activity.findViewById<RecyclerView>(R.id.search_recyclerView)
        // The grid fills after the search, so the test waits until a holder exists at position 1,
        // the second item, before tapping its image.
        val meme = awaitMain { grid.findViewHolderForAdapterPosition(1) }!!.itemView
        saveScreen(activity.window.decorView, "tutorial-step2")
        fingerTap(meme.findViewById(R.id.meme_imageView))
        val step3 = activity.findViewById<View>(R.id.tutorial_step3_layout)
        // Step three is not visible right after the tap, so the test waits for it to show.
        awaitMain { step3.takeIf { it.isShown } }
        fingerTap(step3.findViewById(R.id.hint_button))
        // The completion fades in two seconds after the share; the clock is moved on past that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        fingerTap(activity.findViewById(R.id.complete_tutorial_button))

        assertTrue(activity.isFinishing)
        assertTrue(getKoin().get<LocalSharedPreferences>().hasCompleteTutorial)
        // This home is built only after completion, so its tutorial button must read the stored
        // flag and show the after-review text.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(home.getString(R.string.tutorial_entrance_description_after_review), home.findViewById<TextView>(R.id.check_tutorial_button).text)
    }
}
