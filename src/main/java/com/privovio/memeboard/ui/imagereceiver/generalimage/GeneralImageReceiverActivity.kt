/*
 * Receives an image shared from another app, uploads it through the view model and shows an
 * uploading, success or failure panel. onCreate inflates the binding, wires the buttons, then
 * observes canUpload and isUploadSuccess. The upload starts only from the canUpload observer,
 * which reads the shared stream URI from the launching intent. Whether uploadingConstraintLayout
 * is visible decides if back asks before leaving, and the view model's startUploadTime serves both
 * the once-only upload check and the duration logged on an interrupt.
 */
package com.privovio.memeboard.ui.imagereceiver.generalimage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.ActivityGeneralImageReceiverBinding
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.collection.FavoritesEnter
import com.privovio.memeboard.model.tracking.event.collection.FavoritesLeave
import com.privovio.memeboard.model.tracking.event.collection.FavoritesLeaveAskShow
import com.privovio.memeboard.model.tracking.event.collection.FavoritesLeaveContinue
import com.privovio.memeboard.model.tracking.event.collection.FavoritesReUploadClick
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadEndClick
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadEnter
import com.privovio.memeboard.ui.collection.CollectionActivity
import com.privovio.memeboard.ui.common.CustomDialogFragment
import com.privovio.memeboard.ui.common.CustomDialogInfo
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralImageReceiverActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGeneralImageReceiverBinding
    private val TAG = "GeneralImageReceiverActivity"
    /**
     * Resolved lazily through Koin, so the first read happens inside initObserver, not when the
     * field is declared.
     */
    private val viewModel: GeneralImageReceiverViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralImageReceiverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initObserver()
    }

    private fun handleSendImage() {
        // The extra is read as a Parcelable and safe-cast, so a missing stream or a non-Uri value
        // gives null, and then nothing is logged or uploaded.
        val imageUri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
        imageUri?.let {
            //紀錄點數相關開始上傳
            UserLogger.log(
                FavoritesUploadEnter(
                    amount = 1,
                    uploadFrom = FavoritesUploadEnter.UploadFrom.SHARE
                )
            )
            // A share always carries a single image, which matches the amount of 1 logged just
            // above.
            viewModel.uploadImage(it)
        }
    }

    private fun expandFloatingWindow() {
        val intent = Intent(this, FloatingBubbleService::class.java)
        intent.action = FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION
        // The activity is not finished here, so it stays in the back stack behind the expanded
        // floating window.
        startService(intent)
    }

    private fun initView() {
        binding.retryButton.setOnClickListener {
            //紀錄點數相關重新上傳失敗的表情符號
            UserLogger.log(FavoritesReUploadClick())

            // Switching back to the uploading panel before retrying means a back press during the
            // retry shows the interrupt dialog again.
            binding.uploadResultConstraintLayout.visibility = View.GONE
            binding.uploadingConstraintLayout.visibility = View.VISIBLE
            viewModel.retryUpload()
        }
        binding.backCollectionImageView.setOnClickListener {
            startActivity(CollectionActivity.createIntent(
                this,
                collectionFrom = FavoritesEnter.CollectionFrom.GENERAL_IMAGE_SHARE.operation
            ))
            // Finishing keeps back navigation from the collection from returning to this finished
            // upload screen.
            finish()
        }
        binding.expandFloatingWindowButton.setOnClickListener {
            //紀錄點數相關結束上傳
            UserLogger.log(FavoritesUploadEndClick())

            expandFloatingWindow()
        }
    }

    private fun initObserver() {
        // The shared image is uploaded only when canUpload is true, and only once: a screen
        // recreated while the view model lives finds its upload started. False sends the user to
        // the collection's insufficient-space warning and closes this screen.
        viewModel.canUpload.observe(this) { canUpload ->
            if (canUpload) {
                if (viewModel.startUploadTime == 0L) handleSendImage()
            }
            else {
                startActivity(CollectionActivity.createInsufficientWarningIntent(
                    this,
                    collectionFrom = FavoritesEnter.CollectionFrom.GENERAL_IMAGE_SHARE.operation
                ))
                finish()
            }
        }
        // isSuccess is compared with true and false explicitly, so a null value changes no panel.
        viewModel.isUploadSuccess.observe(this) { isSuccess ->
            if (isSuccess == true) {
                showUploadSuccessView()
            }
            else if (isSuccess == false) {
                showUploadFailedView()
            }
        }
    }

    private fun showUploadSuccessView() {
        // The success and failure views differ only in the retry button, the status text and icon,
        // and the floating-window button label. Both hide the uploading panel, which lets back
        // close the screen normally afterwards.
        binding.retryButton.visibility = View.GONE
        binding.uploadingConstraintLayout.visibility = View.GONE
        binding.uploadResultConstraintLayout.visibility = View.VISIBLE
        binding.uploadProgressTextView.text = getString(R.string.upload_completed)
        binding.uploadResultImageView.setBackgroundResource(R.drawable.ic_upload_success)
        binding.expandFloatingWindowButton.text = getString(R.string.use_meme_immediately_type1)
    }

    private fun showUploadFailedView() {
        binding.retryButton.visibility = View.VISIBLE
        binding.uploadingConstraintLayout.visibility = View.GONE
        binding.uploadResultConstraintLayout.visibility = View.VISIBLE
        binding.uploadProgressTextView.text = getString(R.string.upload_failed)
        binding.uploadResultImageView.setBackgroundResource(R.drawable.ic_upload_failed)
        binding.expandFloatingWindowButton.text = getString(R.string.use_meme_immediately_type2)
    }

    override fun onBackPressed() {
        // The dialog appears only while the uploading panel is visible. After a result is shown,
        // back falls through to the default behaviour.
        if (binding.uploadingConstraintLayout.visibility == View.VISIBLE) {
            showInterruptDialog()
        }
        else {
            super.onBackPressed()
        }
    }

    private fun showInterruptDialog() {
        //紀錄點數相關離開收藏詢問dialog
        UserLogger.log(FavoritesLeaveAskShow())

        // The positive choice closes the screen mid-upload. The negative choice only logs, leaving
        // the upload running.
        val customDialogInfo = CustomDialogInfo(
            title = getString(R.string.upload_interrupt_title),
            positiveContent = getString(R.string.interrupt),
            negativeContent = getString(R.string.keep_uploading),
            positiveAction = {
                //紀錄點數相關離開收藏詢問dialog中斷
                UserLogger.log(
                    FavoritesLeave(
                        duration = (System.currentTimeMillis() - viewModel.startUploadTime) / 1000,
                        result = Pair(0, 1),
                        url = listOf()
                    )
                )

                finish()
            },
            negativeAction = {
                //紀錄點數相關離開收藏詢問dialog繼續上傳
                UserLogger.log(FavoritesLeaveContinue())
            },
            isCancelable = true
        )
        // The fixed tag names the fragment in supportFragmentManager.
        CustomDialogFragment.newInstance(customDialogInfo).show(supportFragmentManager, "CustomDialogFragment")
    }
}
