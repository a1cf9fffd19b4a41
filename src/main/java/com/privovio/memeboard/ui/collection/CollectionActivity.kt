/*
 * Shows the user's saved image collection in a two-column staggered grid and lets them pick more
 * gallery images to upload, up to MAX_COLLECTION_COUNT. The activity keeps no list state of its
 * own: CollectionViewModel owns the collection, the images marked for removal and the upload
 * progress, and the observers in initObserver redraw the grid, the toolbar count and the upload
 * overlays from them. A pick goes from openGallery through the FishBun picker into
 * startForResultCallback, which shows the uploading overlay, resets progress and starts the
 * upload. Progress updates then replace that overlay with a success or failure view. UserLogger
 * records entry, picking, leaving, continuing and retry events along the way.
 */
package com.privovio.memeboard.ui.collection

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.ActivityCollectionBinding
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.collection.FavoritesEnter
import com.privovio.memeboard.model.tracking.event.collection.FavoritesLeave
import com.privovio.memeboard.model.tracking.event.collection.FavoritesLeaveAskShow
import com.privovio.memeboard.model.tracking.event.collection.FavoritesLeaveContinue
import com.privovio.memeboard.model.tracking.event.collection.FavoritesReUploadClick
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadEndClick
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadEnter
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadSelectEnter
import com.privovio.memeboard.ui.common.CustomDialogFragment
import com.privovio.memeboard.ui.common.CustomDialogInfo
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.MimeType
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import com.socks.library.KLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectionActivity : AppCompatActivity() {
    companion object {

        private const val COLLECTION_FROM = "COLLECTION_FROM"
        private const val SHOW_INSUFFICIENT_WARNING = "SHOW_INSUFFICIENT_WARNING"

        /**
         * Upper limit of the collection, used in three places: the gallery button's gate, the
         * picker's remaining-slot count and the toolbar title.
         */
        const val MAX_COLLECTION_COUNT = 50

        /**
         * Same as createIntent, plus a flag that makes initView open the insufficient-space dialog
         * as soon as the screen is built.
         */
        fun createInsufficientWarningIntent(
            context: Activity,
            collectionFrom:String
        ): Intent {
            return Intent(context, CollectionActivity::class.java).also {
                it.putExtra(COLLECTION_FROM, collectionFrom)
                it.putExtra(SHOW_INSUFFICIENT_WARNING, true)
            }
        }

        fun createIntent(context: Activity,collectionFrom:String): Intent {
            return Intent(context, CollectionActivity::class.java).also {
                it.putExtra(COLLECTION_FROM, collectionFrom)
            }
        }
        /**
         * A Service is not an Activity, so NEW_TASK is needed to start this screen from it, and
         * CLEAR_TASK together with NEW_TASK clears whatever the task held before. The entry point
         * is recorded as the floating-window favorites origin.
         */
        fun createIntent(context: Service): Intent {
            return Intent(context, CollectionActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra(COLLECTION_FROM,FavoritesEnter.CollectionFrom.WINDOW_FAVORITES.operation)
            }
        }
    }

    val TAG = "CollectionActivity"

    private val viewModel: CollectionViewModel by viewModel()

    private lateinit var binding: ActivityCollectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The size comes from whatever the LiveData holds at creation time, and null counts as 0.
        // A missing origin extra is logged as an empty string.
        UserLogger.log(FavoritesEnter(viewModel.collectionList.value?.size ?: 0,intent?.extras?.getString(COLLECTION_FROM) ?: ""))

        initView()

        initObserver()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * because the Activity Result API throws if registration happens after STARTED. A cancelled
     * pick or a missing "intent_path" list leaves the screen unchanged.
     */
    private val startForResultCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val list = result.data?.getParcelableArrayListExtra<Uri>("intent_path")
                    ?: return@registerForActivityResult

                binding.uploadingConstraintLayout.visibility = View.VISIBLE

                viewModel.resetUploadProgress()

                viewModel.uploadImage(list, list.size)
                UserLogger.log(FavoritesUploadEnter(list.size, FavoritesUploadEnter.UploadFrom.UPLOAD))
                // toMutableList makes a new list, so the removals done by uploadAnim never touch
                // the list handed to uploadImage.
                uploadAnim(list.toMutableList())

            }
        }

    /**
     * Each call drops the head and animates the new head, then calls itself again 500 ms after the
     * animation ends. For [a, b, c], the first call shows b, the second shows c, and the third
     * stops at size 1. A list of one or zero images plays no animation.
     */
    fun uploadAnim(uploadingList: MutableList<Uri>) {
        if (uploadingList.size <= 1) {
            return
        }
        uploadingList.removeAt(0)

        binding.popCatOpenImageView.visibility = View.VISIBLE
        binding.uploadingImageView.visibility = View.VISIBLE

        try {
            // A URI that cannot be decoded is only logged, so the animation and the rest of the
            // chain still run.
            binding.uploadingImageView.setImageURI(uploadingList[0])
        } catch (e: Exception) {
            KLog.d(TAG, "e = $e")
        }

        val animation = AnimationUtils.loadAnimation(this, R.anim.upload_image_anim)
        binding.uploadingImageView.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {

                binding.popCatOpenImageView.visibility = View.GONE
                binding.uploadingImageView.visibility = View.GONE

                // lifecycleScope is cancelled when the activity is destroyed, so a pending delay
                // stops the chain instead of touching views after finish.
                lifecycleScope.launch {
                    delay(500)
                    uploadAnim(uploadingList)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })

    }

    /**
     * Lazy, so the adapter is first built when initView assigns it to the grid. A tap passes the
     * item to onCollectionSelect, and a long press switches the view model into its selection mode
     * with that item.
     */
    private val collectionAdapter: CollectionAdapter by lazy {
        CollectionAdapter({ collection ->
            KLog.d(TAG, "collection = $collection")

            viewModel.onCollectionSelect(collection)
        }, { collection ->
            KLog.d(TAG, "onLongPressedListener")
            viewModel.switchMode(true, collection)
        })
    }

    private fun initView() {
        // The flag is only set by createInsufficientWarningIntent, and getBoolean returns false
        // when the key is absent.
        val isShowInsufficientWarning = intent.extras?.getBoolean(SHOW_INSUFFICIENT_WARNING) ?: false
        if (isShowInsufficientWarning) {
            showInsufficientSpaceDialog()
        }

        binding.openGalleryImageView.apply {
            setOnClickListener {
                UserLogger.log(FavoritesUploadSelectEnter(FavoritesUploadSelectEnter.UploadFrom.RIGHT_TOP_CLICK))
                val collectionSize = viewModel.collectionList.value?.size ?: 0
                // With 50 or more items the picker is never opened, which keeps the picker's max
                // count at one or higher.
                if (collectionSize >= MAX_COLLECTION_COUNT) {
                    showInsufficientSpaceDialog()
                } else {
                    // The view model leaves its selection mode before the picker opens.
                    viewModel.switchMode(false)
                    openGallery()
                }
            }
        }

        binding.retryButton.apply {

            setOnClickListener {
                UserLogger.log(FavoritesReUploadClick())
                // The result view is swapped back to the uploading overlay before retryUpload, so
                // incoming progress updates have the uploading text to write to.
                binding.uploadResultConstraintLayout.visibility = View.GONE
                binding.uploadingConstraintLayout.visibility = View.VISIBLE
                viewModel.retryUpload()
            }

        }

        binding.expandFloatingWindowButton.apply {

            setOnClickListener {
                UserLogger.log(FavoritesUploadEndClick())
                expandFloatingWindow()
            }

        }

        binding.backHomepageImageView.apply {

            setOnClickListener {
                // Unlike the system back button, this button finishes without asking, even while
                // an upload is running.
                finish()
            }

        }

        binding.stopUploadImageView.apply {
            setOnClickListener {
                showInterruptDialog()
            }
        }

        binding.backCollectionImageView.apply {
            setOnClickListener {
                //如果用戶在上傳中途點air回去collection
                //畫面將上傳圖示恢復成正常
                binding.uploadResultConstraintLayout.visibility = View.GONE
                binding.uploadingConstraintLayout.visibility = View.GONE
            }

        }

        binding.removeImageButton.apply {

            setOnClickListener {
                viewModel.removeCollectionItems()
            }

        }

        binding.collectionRecyclerView.apply {
            // GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the layout manager shift items between
            // the two columns to close gaps left by removed or resized items.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            adapter = collectionAdapter
            // Removing the item animator turns off change and move animations when a new list is
            // submitted.
            itemAnimator = null
        }

        binding.emptyCollectionButton.apply {

            setOnClickListener {
                UserLogger.log(FavoritesUploadSelectEnter(FavoritesUploadSelectEnter.UploadFrom.BLANK_CENTER_CLICK))
                viewModel.switchMode(false)
                openGallery()
            }

        }
    }

    override fun onBackPressed() {
        // The uploading overlay being visible is the only signal used for an upload in progress.
        // In that state back asks for confirmation instead of leaving.
        if (binding.uploadingConstraintLayout.visibility == View.VISIBLE) {
            showInterruptDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 上傳中點入口按鈕 -> 出現中斷上傳清單dialog
     * */
    private fun showInterruptDialog() {

        UserLogger.log(FavoritesLeaveAskShow())

        // The remaining count is total minus successes, so 5 total with 2 done shows 3. On
        // interrupt, the leave event carries the elapsed seconds using integer division (12,345 ms
        // gives 12), the pair (succeeded, remaining) and the success list. The collection is then
        // saved before finishing. Continuing only logs the choice.
        CustomDialogFragment.newInstance(CustomDialogInfo(
            title = getString(R.string.upload_interrupt_title),
            message = getString(R.string.upload_interrupt_message, viewModel.totalUploadAmount - viewModel.getUploadSuccessList().size),
            positiveContent = getString(R.string.interrupt),
            negativeContent = getString(R.string.keep_uploading),
            isFullScreenWidth = true,
            positiveAction = {
                UserLogger.log(
                    FavoritesLeave(
                        (System.currentTimeMillis() - viewModel.startUploadTime) / 1000,
                        Pair(viewModel.getUploadSuccessList().size,viewModel.totalUploadAmount - viewModel.getUploadSuccessList().size),
                        viewModel.getUploadSuccessList()
                    )
                )

                viewModel.saveCollectionList()

                finish()
            },
            negativeAction = {

                UserLogger.log(FavoritesLeaveContinue())

            }
        )).show(supportFragmentManager, "CustomDialogFragment")
    }

    /**
     * 強制清除中斷上傳清單dialog
     * */
    private fun removeInterruptDialog() {
        // Both dialogs use the tag "CustomDialogFragment", so this removes whichever one is
        // showing, including the insufficient-space dialog.
        val interruptDialog =
            supportFragmentManager.findFragmentByTag("CustomDialogFragment")
        interruptDialog?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * 超出庫存空間彈窗
     * */
    private fun showInsufficientSpaceDialog() {
        // Only a positive button with no action is given, so the dialog simply informs the user.
        CustomDialogFragment.newInstance(CustomDialogInfo(
            title = getString(R.string.insufficient_space_title),
            message = getString(R.string.insufficient_space_message),
            positiveContent = getString(R.string.i_know),
            isFullScreenWidth = true,

        )).show(supportFragmentManager, "CustomDialogFragment")
    }

    private fun initObserver() {
        // The adapter gets the list in reverse, so the last element of the view model's list
        // appears first in the grid.
        viewModel.collectionList.observe(this) { collectionList ->

            collectionAdapter.submitList(collectionList.reversed())

            // With 12 items the title is formatted with 12 and 50. The grid and the empty-state
            // layout are never visible at the same time.
            binding.toolbarTitleTextView.text = getString(R.string.my_collection, collectionList.size, MAX_COLLECTION_COUNT)
            binding.collectionRecyclerView.visibility = if (collectionList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.emptyCollectionConstraintLayout.visibility = if (collectionList.isNotEmpty()) View.GONE else View.VISIBLE
        }

        // The remove button appears only while at least one image is marked, and its label shows
        // how many are marked.
        viewModel.droppableList.observe(this) {

            binding.removeImageButton.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.removeImageButton.text = getString(R.string.remove_selected_images, it.size)

        }

        viewModel.uploadProgress.observe(this) {
            // The triple is read as (succeeded, failed, total), and the sentinel
            // EMPTY_PROGRESS_TRIPLE is ignored. The order of the checks matters: any failure wins
            // over completion. So (3,1,4) shows the failure view, (4,0,4) shows success and
            // (2,0,4) updates the text to 2 of 4. Both final states also remove any open interrupt
            // dialog so it cannot act on a finished upload.
            if (it != CollectionViewModel.EMPTY_PROGRESS_TRIPLE) {
                if (it.second > 0) {
                    //上傳失敗
                    showUploadFailedView(
                        successImageCount = it.first,
                        failedImageCount = it.second
                    )

                    removeInterruptDialog()

                } else if (it.first == it.third) {
                    //上傳成功
                    showUploadSuccessView(it.first)

                    removeInterruptDialog()

                } else {
                    //上傳中
                    binding.uploadProgressTextView.text =
                        getString(R.string.uploading_progress, it.first, it.third)
                }

            }
        }
    }

    /**
     * The expand request is sent to FloatingBubbleService as an intent action through
     * startService, not as a direct call.
     */
    private fun expandFloatingWindow() {
        val intent = Intent(this, FloatingBubbleService::class.java)
            .apply {
                action = FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION
            }
        startService(intent)
    }

    /**
     * @param imageCount 成功上傳的圖像數量
     * */
    private fun showUploadSuccessView(imageCount: Int) {

        // The success view hides the retry button and the failed count that a previous failed run
        // may have left visible.
        binding.retryButton.visibility = View.GONE
        binding.uploadFailedTextView.visibility = View.GONE

        binding.uploadingConstraintLayout.visibility = View.GONE
        binding.uploadResultConstraintLayout.visibility = View.VISIBLE
        binding.uploadSuccessTextView.text = getString(R.string.image_unit, imageCount)
        binding.expandFloatingWindowButton.text = getString(R.string.use_meme_immediately_type1)
    }

    /**
     * @param successImageCount 成功上傳的圖像數量
     * @param failedImageCount 上傳失敗的圖像數量
     * */
    private fun showUploadFailedView(successImageCount: Int, failedImageCount: Int) {

        // The failure view shows both counts and the retry button, and uses the second variant of
        // the floating-window button label.
        binding.retryButton.visibility = View.VISIBLE
        binding.uploadFailedTextView.visibility = View.VISIBLE

        binding.uploadingConstraintLayout.visibility = View.GONE
        binding.uploadResultConstraintLayout.visibility = View.VISIBLE
        binding.uploadFailedTextView.text = getString(R.string.image_unit, failedImageCount)
        binding.uploadSuccessTextView.text = getString(R.string.image_unit, successImageCount)
        binding.expandFloatingWindowButton.text = getString(R.string.use_meme_immediately_type2)
    }

    /**
     * The picker only allows the free slots, so 47 saved images allow 3 picks. GIFs are excluded,
     * and the camera tile is hidden. Reaching the limit does not close the picker, so the user
     * confirms with the upload button. The result comes back through startForResultCallback.
     */
    private fun openGallery() {
        FishBun.with(this)
            .setImageAdapter(GlideAdapter())
            .setMaxCount(MAX_COLLECTION_COUNT - (viewModel.collectionList.value?.size ?: 0))
            .setMinCount(0)
            .setPickerSpanCount(5)
            .setActionBarColor(
                getColor(R.color.purple_B49DDC),
                getColor(R.color.purple_B49DDC),
                true
            )
            .setActionBarTitleColor(getColor(R.color.white))
            .setAlbumSpanCount(2, 2)
            .setButtonInAlbumActivity(true)
            .hasCameraInPickerPage(false)
            .exceptMimeType(listOf(MimeType.GIF))
            .setReachLimitAutomaticClose(false)
            .setHomeAsUpIndicatorDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back))
            .setDoneButtonDrawable(ContextCompat.getDrawable(this, R.drawable.ic_upload))
            .setAllViewTitle(getString(R.string.all))
            .setActionBarTitle(getString(R.string.select_upload_image))
            .textOnImagesSelectionLimitReached(getString(R.string.collection_max_count_limit_hint, MAX_COLLECTION_COUNT))
            .textOnNothingSelected(getString(R.string.least_selected_image_count_hint))
            .startAlbumWithActivityResultCallback(startForResultCallback)
    }
}
