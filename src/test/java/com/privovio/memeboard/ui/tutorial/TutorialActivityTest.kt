package com.privovio.memeboard.ui.tutorial

import com.privovio.memeboard.RunningApp
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.R
import com.privovio.memeboard.awaitMain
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

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {

    @get:Rule
    val runningApp = RunningApp()

    @Test
    fun `walking the tutorial to its end stores it, and home then shows it done`() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.mock_floating_imageView).performClick()
        val search = activity.findViewById<View>(R.id.tutorial_step2_layout).findViewById<EditText>(R.id.search_editText)
        assertTrue(search.isShown)
        search.setText("cat")
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val grid = activity.findViewById<RecyclerView>(R.id.search_recyclerView)
        awaitMain { grid.adapter?.itemCount?.takeIf { it > 1 } }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1000, 3000)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.meme_imageView).performClick()
        awaitMain { activity.findViewById<View>(R.id.tutorial_step3_layout).takeIf { it.isShown } }
        activity.findViewById<View>(R.id.tutorial_step3_layout).findViewById<View>(R.id.hint_button).performClick()
        val complete = activity.findViewById<View>(R.id.complete_tutorial_button)
        awaitMain { complete.takeIf { it.isShown } }
        complete.performClick()

        assertTrue(activity.isFinishing)
        assertTrue(getKoin().get<LocalSharedPreferences>().hasCompleteTutorial)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(home.getString(R.string.tutorial_entrance_description_after_review), home.findViewById<TextView>(R.id.check_tutorial_button).text)
    }
}
