/*
 * Runs a scripted walkthrough of a mock chat screen: the user taps a fake floating button, types a
 * search, picks a result image and taps share, and each step reveals the next layout. onCreate
 * inflates the binding and stops the floating bubble service, then initView wires the listeners
 * and starts the timed intro. Control passes from the step-one button to the Enter key listener,
 * then to searchImage, which fills the adapter with a fixed list. The adapter callback calls
 * showShareView, which leads to showShareResult and the completed animation. Only the completion
 * button records the finished state through the view model.
 */
package com.privovio.memeboard.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View.OnClickListener
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.privovio.memeboard.databinding.ActivityTutorialBinding
import com.privovio.memeboard.extension.fadeInAnimation
import com.privovio.memeboard.extension.setRoundedImage
import com.privovio.memeboard.extension.splashAnimation
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.tutorial.TutorialEnter
import com.privovio.memeboard.model.tracking.event.tutorial.TutorialHomepageClick
import com.privovio.memeboard.model.tracking.event.tutorial.TutorialMemeClick
import com.privovio.memeboard.model.tracking.event.tutorial.TutorialSearch
import com.privovio.memeboard.model.tracking.event.tutorial.TutorialShareClick
import com.privovio.memeboard.model.tracking.event.tutorial.TutorialWindowClick
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import com.privovio.memeboard.util.hideKeyboard
import com.privovio.memeboard.util.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialActivity : AppCompatActivity() {

    companion object {
        /**
         * Fixed image links that are shown as search results whatever keyword is typed;
         * searchImage submits them to the adapter as they are.
         */
        private val exampleList = listOf(
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/01.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/02.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/03.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/04.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/06.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/07.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/08.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/09.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/10.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        )
    }

    private val viewModel: TutorialViewModel by viewModel()

    /**
     * Built lazily on first use in initView; its click callback logs the pick and opens the share
     * step with the tapped link.
     */
    private val tutorialAdapter: TutorialAdapter by lazy {
        TutorialAdapter { imageLink ->
            UserLogger.log(TutorialMemeClick())
            showShareView(imageLink)
        }
    }
    /**
     * Assigned in onCreate before any other member reads it; reading it earlier throws.
     */
    private lateinit var binding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stops the real floating bubble service while the mock walkthrough is on screen.
        closeFloatingWindow()
        initView()
    }

    private fun closeFloatingWindow() {
        stopService(Intent(this, FloatingBubbleService::class.java))
    }

    private fun initView() {
        /** 呼吸燈 */
        binding.tutorialStep1Layout.mockFloatingImageView.splashAnimation(500)
        // Both pulsing views pass 500 to splashAnimation.
        binding.tutorialStep3Layout.splashCardView.splashAnimation(500)

        /**
         * 返回
         */
        binding.backTextView.setOnClickListener {
            this.finish()
        }
        /**
         * 完成教學
         */
        binding.completeTutorialButton.setOnClickListener {
            UserLogger.log(TutorialHomepageClick())
            // Only this path calls completeTutorial; leaving through the back text finishes the
            // activity without it.
            viewModel.completeTutorial()
            this.finish()
        }

        /**
         * mock功能按鈕(步驟一)
         */
        binding.tutorialStep1Layout.mockFloatingImageView.setOnClickListener {
            UserLogger.log(TutorialWindowClick())
            // The back text stops responding once step two opens, and showShareResult later hides
            // it as well.
            binding.backTextView.isEnabled = false

            /** 顯示搜尋列表(步驟二) */
            binding.tutorialStep2Layout.root.isVisible = true
            binding.tutorialStep2Layout.searchEditText.showKeyboard()
        }

        /**
         * 模擬
         * 給使用者搜尋鍵盤
         * 請使用者按下enter鍵
         * 執行搜尋
         */
        binding.tutorialStep2Layout.searchEditText.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener when {
                // Only the key-down of Enter runs the search and returns true to consume it; the
                // matching key-up and all other keys return false and keep their default handling.
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER -> {
                    binding.tutorialStep2Layout.searchEditText.hideKeyboard()
                    // The keyword only goes into the log event; the results shown do not depend on
                    // it.
                    val keyword = binding.tutorialStep2Layout.searchEditText.text.toString()
                    UserLogger.log(TutorialSearch(keyword))
                    searchImage()
                    true
                }
                else -> false
            }
        }
        with(binding.tutorialStep2Layout.searchRecyclerView) {
            // Two vertical columns with staggered heights, so images with differing aspect ratios
            // pack without gaps.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = tutorialAdapter
            // With no item animator, submitted items appear without change animations.
            itemAnimator = null
        }
        startInitAnim()
    }

    /**
     * 開始chat view動畫
     */
    private fun startInitAnim() {
        // Because this runs on lifecycleScope, the delays are cancelled if the activity is
        // destroyed. The chat part appears after about 1 s, the step-one group after about 2 s,
        // and then the enter event is logged.
        lifecycleScope.launch {
            delay(1000)
            binding.chatPart1ConstraintLayout.isVisible = true
            delay(1000)
            binding.tutorialStep1Layout.laterDisplayGroup.isVisible = true
            UserLogger.log(TutorialEnter())
        }
    }

    /**
     * 顯示搜尋loading...
     * 搜尋完成後，顯示圖片
     */
    private fun searchImage() {
        binding.tutorialStep2Layout.tutorialStep2ConstraintLayout.isVisible = false
        binding.tutorialStep2Layout.loadingLayout.root.isVisible = true
        binding.tutorialStep2Layout.loadingLayout.root.isVisible = false
        tutorialAdapter.submitList(exampleList)
    }

    /**
     * 顯示分享的view
     */
    fun showShareView(imageLink: String) {
        // The image starts loading before the step-three layout is made visible; 5 is passed as
        // the rounding value.
        binding.tutorialStep3Layout.shareImageView.setRoundedImage(this, imageLink, 5)
        lifecycleScope.launch {
            // A single listener shared by the card and the hint button, so either tap logs the
            // share and shows the result in the same way.
            val clickAction: OnClickListener = OnClickListener {
                // 顯示結果
                UserLogger.log(TutorialShareClick())
                showShareResult()
            }
            // An empty listener makes the container clickable, so taps on it are consumed instead
            // of reaching the views behind the overlay.
            binding.tutorialStep3Layout.shareConstraintLayout.setOnClickListener { }
            binding.tutorialStep3Layout.root.isVisible = true
            binding.tutorialStep3Layout.splashCardView.setOnClickListener(clickAction)
            binding.tutorialStep3Layout.hintButton.setOnClickListener(clickAction)
        }
    }

    /**
     * 顯示分享結果(教學完成)
     */
    private fun showShareResult() {
        // Hides all three step layouts, the mock input and the back text, leaving only the
        // completion views and the completion button path.
        binding.tutorialStep1Layout.root.isVisible = false
        binding.tutorialStep2Layout.root.isVisible = false
        binding.tutorialStep3Layout.root.isVisible = false
        binding.mockInputLinearLayout.isVisible = false
        binding.backTextView.isVisible = false
        startCompletedAnim()
    }

    /**
     * 開始completed動畫
     */
    private fun startCompletedAnim() {
        // Uses the same pacing as the intro: the step-four image appears after about 1 s and its
        // layout fades in after about 2 s.
        lifecycleScope.launch {
            delay(1000)
            binding.tutorialStep4ImageView.isVisible = true
            delay(1000)
            binding.tutorialStep4ConstraintLayout.fadeInAnimation()
        }
    }
}
