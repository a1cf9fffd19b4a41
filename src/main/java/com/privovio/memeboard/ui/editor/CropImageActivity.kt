/*
 * Lets the user crop an image given as a uri string and hands the cropped image's uri back to the
 * caller. createIntent puts the source uri under the editor's MEME_URI key, and onCreate loads it
 * into the crop view. The done button starts an asynchronous crop whose outcome arrives in
 * onCropImageComplete. Cancel logs an event and finishes without setting a result.
 */
package com.privovio.memeboard.ui.editor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.canhub.cropper.CropImageView
import com.privovio.memeboard.databinding.ActivityCropImageBinding
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.editor.EditorCropCancel
import com.privovio.memeboard.model.tracking.event.editor.EditorCropDone
import com.privovio.memeboard.ui.editor.editor.EditorActivity

class CropImageActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {

    private lateinit var binding: ActivityCropImageBinding

    companion object {
        /**
         * Extra key under which the cropped image's uri string is returned.
         */
        const val CROPPED_IMAGE_URI = "CROPPED_IMAGE_URI"
        /**
         * Result code set only when a crop produced a uri, so callers must compare against this
         * value to detect success.
         */
        const val CROP_SUCCESS = 101

        fun createIntent(context: Context, uri: String): Intent {
            val intent = Intent(context, CropImageActivity::class.java)
            intent.putExtra(EditorActivity.MEME_URI, uri)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val localUri = intent?.extras?.getString(EditorActivity.MEME_URI) ?: ""
        binding.cropImageView.setImageUriAsync(Uri.parse(localUri))

        binding.cancelTextView.setOnClickListener {
            UserLogger.log(EditorCropCancel())
            finish()
        }
        // Registered in onCreate, before either button can be tapped, so the outcome of a crop
        // started by the done button reaches onCropImageComplete.
        binding.cropImageView.setOnCropImageCompleteListener(this)
        binding.completedTextView.setOnClickListener {
            UserLogger.log(EditorCropDone())
            // Returns at once; the cropped uri is delivered later to onCropImageComplete.
            binding.cropImageView.croppedImageAsync()
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // A failed crop has no uri and finishes without a result, as cancel does.
        val uri = result.uriContent ?: return finish()
        val intent = Intent()
        intent.putExtra(CROPPED_IMAGE_URI, uri.toString())
        setResult(CROP_SUCCESS, intent)
        finish()
    }
}
