/*
 * Receives text shared from Instagram, has the view model parse it into images shown in a
 * two-column grid, lets the user pick images up to the remaining collection capacity, then uploads
 * them and shows a success or failure summary. onCreate inflates the binding, wires the click
 * listeners and only then subscribes to the view model's LiveData, so every handler can rely on
 * the binding. Parsing starts only once canUpload emits true. The uploadProgress triple switches
 * the screen between the uploading panel and the result panel. The interrupt dialog is shown and
 * later removed under the shared "CustomDialogFragment" tag.
 */
package com.privovio.memeboard.ui.imagereceiver.instagram

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.ActivityInsImageReceiverBinding
import com.privovio.memeboard.extension.toast
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.collection.FavoritesEnter
import com.privovio.memeboard.model.tracking.event.collection.FavoritesIgSelectEnter
import com.privovio.memeboard.model.tracking.event.collection.FavoritesLeave
import com.privovio.memeboard.model.tracking.event.collection.FavoritesLeaveAskShow
import com.privovio.memeboard.model.tracking.event.collection.FavoritesLeaveContinue
import com.privovio.memeboard.model.tracking.event.collection.FavoritesReUploadClick
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadEndClick
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadEnter
import com.privovio.memeboard.ui.collection.CollectionActivity
import com.privovio.memeboard.ui.collection.CollectionViewModel
import com.privovio.memeboard.ui.common.CustomDialogFragment
import com.privovio.memeboard.ui.common.CustomDialogInfo
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 負責處理使用者選擇從instagram上傳圖片轉跳的頁面
 */
class InsImageReceiverActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or observer is registered; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityInsImageReceiverBinding

    internal val viewModel by viewModel<InsImageReceiverViewModel>()

    private val TAG = "InsImageReceiverActivity"

    private val insAdapter : InsImageAdapter by lazy {
        // Runs on every tap of a grid item and decides whether one more image fits. With a limit
        // of 50, 45 saved images and 4 already selected, the capacity is 5 and 5 > 4 allows the
        // tap; with 5 selected, 5 > 5 fails, so the tap is refused and a toast is shown.
        InsImageAdapter { collection ->

            // 收藏上限為 50 張
            val maxUploadSize = CollectionActivity.MAX_COLLECTION_COUNT - viewModel.collectionList.size
            // Read before onCollectionSelect, so this is the count before the current tap is
            // applied.
            val selectedSize = viewModel.uploadList.value?.size ?: 0
            val canUpload = maxUploadSize > selectedSize

            // The uploadList observer also writes this flag, setting it from whether the selection
            // is empty.
            binding.uploadImageButton.isEnabled = canUpload

            viewModel.onCollectionSelect(collection, canUpload)

            if (!canUpload)
                toast(getString(R.string.collection_max_count_limit_hint, CollectionActivity.MAX_COLLECTION_COUNT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInsImageReceiverBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initView()

        initObserver()
    }

    private fun parseInstagramImages() {
        // A missing extra or missing text becomes an empty string, so the parser always receives a
        // non-null value.
        val sharedText = intent.extras?.getString(Intent.EXTRA_TEXT) ?: ""

        //parse ins images
        viewModel.parseInstagramImages(sharedText)
    }

    private fun initView() {
        binding.memeRecyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
            adapter = insAdapter
            // With the item animator removed, list updates redraw items without change animations.
            itemAnimator = null
        }

        binding.retryButton.setOnClickListener {
            //reupload
            UserLogger.log(FavoritesReUploadClick())
            // Swaps back to the uploading panel before retrying; the pop-out animation is not
            // restarted here.
            binding.uploadResultConstraintLayout.isVisible = false
            binding.uploadingConstraintLayout.isVisible = true
            viewModel.retryUpload()
        }

        binding.uploadImageButton.setOnClickListener {
            // Progress is reset before the new upload starts, so the observer begins from the
            // reset triple rather than the last run's result.
            viewModel.resetUploadProgress()

            binding.uploadImageButton.isVisible = false
            binding.uploadingConstraintLayout.isVisible = true

            // toMutableList gives the upload its own list, separate from the LiveData value that
            // later taps can change.
            val uploadingList = (viewModel.uploadList.value ?: listOf()).toMutableList()
            viewModel.uploadImage(uploadingList, uploadingList.size)
            uploadAnim(uploadingList.size)

            UserLogger.log(FavoritesUploadEnter(uploadingList.size, FavoritesUploadEnter.UploadFrom.SHARE_IG))
        }

        binding.expandFloatingWindowButton.setOnClickListener {
            UserLogger.log(FavoritesUploadEndClick())
            expandFloatingWindow()
        }

        binding.backCollectionImageView.setOnClickListener {
            // Opens the collection screen tagged with the Instagram source and closes this screen.
            startActivity(CollectionActivity.createIntent(this, FavoritesEnter.CollectionFrom.INSTAGRAM.operation))
            finish()
        }

        binding.stopUploadImageView.setOnClickListener {
            showInterruptDialog()
        }
    }

    override fun onBackPressed() {
        // While the uploading panel is showing, back asks for confirmation instead of leaving.
        if (binding.uploadingConstraintLayout.isVisible)
            showInterruptDialog()
        else
            super.onBackPressed()
    }

    //上傳遞迴
    internal fun uploadAnim(uploadingListSize : Int) {

        // Runs a loop that counts down rather than tracking real upload progress. Each round shows
        // the cat and image, plays the animation, hides them when it ends, waits 800 ms and
        // recurses with size minus one. It stops at one or less, so n images give n−1 rounds. For
        // n = 4 the rounds use remainders 1, 0 and 2, which show anim1, the Instagram icon and
        // anim2.
        if(uploadingListSize <= 1)
            return

        val currentListSize = uploadingListSize-1
        //open cat mouse to pop out
        binding.popCatOpenImageView.isVisible = true
        binding.uploadingImageView.isVisible = true

        //change ins image, make it alive
        when (uploadingListSize.rem(3)){
            0 -> {
                binding.uploadingImageView.setImageResource(R.drawable.ins_icon)
            }
            1 -> {

                binding.uploadingImageView.setImageResource(R.drawable.ins_upload_anim1)
            }
            2 -> {

                binding.uploadingImageView.setImageResource(R.drawable.ins_upload_anim2)
            }
        }

        // Load the animation from resource
        val animation = AnimationUtils.loadAnimation(this, R.anim.upload_image_anim)
        // Start the animation
        binding.uploadingImageView.startAnimation(animation)

        // Set an OnAnimationListener to the animation
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Hiding both views here closes the cat before the next round reopens it.
            override fun onAnimationEnd(animation: Animation) {

                //close cat mouse to hide
                binding.popCatOpenImageView.isVisible = false
                binding.uploadingImageView.isVisible = false

                // The delay runs in lifecycleScope, so pending rounds are cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    delay(800)
                    uploadAnim(currentListSize)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * 初始監聽
     */
    private fun initObserver() {
        // True starts parsing the shared text. False redirects to the collection screen's
        // insufficient-capacity warning and closes this screen.
        viewModel.canUpload.observe(this, Observer { canUpload ->
            if (canUpload)
                parseInstagramImages()
            else {
                startActivity(CollectionActivity.createInsufficientWarningIntent(this, FavoritesEnter.CollectionFrom.INSTAGRAM.operation))
                finish()

            }
        })

        // Only an explicit false opens the dialog; null and true are ignored.
        viewModel.isValidFormat.observe(this, Observer { isValid ->
            if(isValid == false)
                showInvalidFormatDialog()
        })

        viewModel.instagramImageList.observe(this, Observer {
            // The selection-screen event is logged only when the parse produced at least one
            // image.
            insAdapter.submitList(it)
            if(it.isNotEmpty())
                UserLogger.log(FavoritesIgSelectEnter(it.size))
        })

        viewModel.uploadList.observe(this) {
            val maxUploadSize = CollectionActivity.MAX_COLLECTION_COUNT - viewModel.collectionList.size
            binding.uploadImageButton.isEnabled = !it.isNullOrEmpty()
            // The title receives the selected count and the remaining capacity. With 3 selected,
            // 45 saved and a limit of 50, the arguments are 3 and 5.
            binding.toolbarTitleTextView.text = getString(R.string.ins_receiver_title, it.size, maxUploadSize)
        }

        // The code reads the triple as succeeded, failed and total. (3,0,5) updates the progress
        // text, and (5,0,5) shows the success view. Any failure, as in (3,1,5), shows the failed
        // view at once with 3 and 1. The empty triple is skipped entirely.
        viewModel.uploadProgress.observe(this, Observer { progress ->
            if (progress != CollectionViewModel.EMPTY_PROGRESS_TRIPLE) {
                if (progress.second.toInt() > 0) {
                    //error occurs
                    showUploadFailedView(progress.first.toInt(), progress.second.toInt())
                    // Once a result is shown, a pending interrupt prompt is removed so it can no
                    // longer be answered.
                    removeInterruptDialog()
                } else if (progress.first.toInt() == progress.third.toInt()) {
                    showUploadSuccessView(progress.first.toInt())
                    removeInterruptDialog()
                }
                else {
                    binding.uploadProgressTextView.text = getString(R.string.uploading_progress, progress.first, progress.third)
                }
            }
        })
    }

    /**
     * 展開浮動視窗
     */
    private fun expandFloatingWindow() {
        // Sends the expand action to the floating bubble service rather than starting an activity.
        val floatingIntent = Intent(
            this,
            FloatingBubbleService::class.java
        ).apply {
            action = FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION
        }
        startService(floatingIntent)
    }

    /**
     * 顯示圖片格式錯誤對話框
     */
    private fun showInvalidFormatDialog() {
        val title = getString(R.string.invalid_format_title)
        val message = getString(R.string.invalid_format_message)
        val confirmButton = getString(R.string.i_know)

        // The only action closes this screen, since parsing found no usable format.
        val dialogFragment = CustomDialogFragment.newInstance(
            CustomDialogInfo(title, message, confirmButton, null, true, positiveAction = {
                finish()
            })
        )
        dialogFragment.show(supportFragmentManager, "CustomDialogFragment")
    }

    /**
     * 上傳成功畫面
     */
    private fun showUploadSuccessView(imageCount: Int) {

        // Success hides the retry button and failure count, which may still be visible from an
        // earlier failed attempt.
        binding.retryButton.isVisible = false
        binding.uploadFailedTextView.isVisible = false

        binding.uploadingConstraintLayout.isVisible = false
        binding.uploadResultConstraintLayout.isVisible = true

        binding.uploadSuccessTextView.text = getString(R.string.image_unit, imageCount)
        binding.expandFloatingWindowButton.text = getString(R.string.use_meme_immediately_type1)
    }

    /**
     * 上傳失敗畫面
     */
    private fun showUploadFailedView(successImageCount: Int, failedImageCount: Int) {

        // Shows both counts and the retry button, which calls retryUpload on the view model.
        binding.retryButton.isVisible = true
        binding.uploadFailedTextView.isVisible = true

        binding.uploadingConstraintLayout.isVisible = false
        binding.uploadResultConstraintLayout.isVisible = true

        binding.uploadFailedTextView.text = getString(R.string.image_unit, failedImageCount)
        binding.uploadSuccessTextView.text = getString(R.string.image_unit, successImageCount)
        binding.expandFloatingWindowButton.text = getString(R.string.use_meme_immediately_type2)
    }

    /**
     * 顯示中斷對話框
     */
    private fun showInterruptDialog() {
        UserLogger.log(FavoritesLeaveAskShow())
        val title = getString(R.string.upload_interrupt_title)
        // The remaining count is total minus successes, so 2 uploaded out of 5 shows 3.
        val message =
            getString(
                R.string.upload_interrupt_message,
                viewModel.totalUploadAmount - viewModel.uploadSuccessList.size
            )
        val cancel = getString(R.string.interrupt)
        val confirm = getString(R.string.keep_uploading)

        // The positive action logs the elapsed time in whole seconds (integer division of
        // milliseconds by 1000), the success and remaining counts and the uploaded entries. It
        // then saves the collection list and finishes. The negative action only logs that the user
        // kept uploading.
        CustomDialogFragment.newInstance(
            CustomDialogInfo(title, message, cancel, confirm, true, positiveAction = {
                UserLogger.log(
                    FavoritesLeave(
                        duration = (System.currentTimeMillis() - viewModel.startUploadTime) / 1000,
                        result = Pair(
                            viewModel.uploadSuccessList.size,
                            viewModel.totalUploadAmount - viewModel.uploadSuccessList.size
                        ),
                        url = viewModel.uploadSuccessList
                    )
                )
                viewModel.saveCollectionList()
                finish()
            }, negativeAction = {
                //continue upload
                UserLogger.log(FavoritesLeaveContinue())
            })
        ).show(
            supportFragmentManager,
            "CustomDialogFragment"
        )
    }

    /**
     * 移除中斷對話框
     */
    private fun removeInterruptDialog() {
        // Looks the dialog up by the tag used in showInterruptDialog and removes it only if it is
        // present, so calling this with no dialog open does nothing.
        val prev =
            supportFragmentManager.findFragmentByTag("CustomDialogFragment")
        if (prev != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(prev).commit()
        }
    }
}
