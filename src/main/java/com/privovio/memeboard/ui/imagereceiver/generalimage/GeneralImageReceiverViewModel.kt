/*
 * Lets the user add one received image to their saved meme collection. On creation it loads the
 * stored collection and publishes through canUpload whether the collection is below its maximum
 * size. uploadImage copies the image into a private cache file, uploads it through the tool use
 * case, and on success logs the upload, appends the returned URL to the in-memory list and saves
 * that list. Observers read the outcome from isUploadSuccess, and retryUpload replays the last
 * URI.
 */
package com.privovio.memeboard.ui.imagereceiver.generalimage

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadSuccessEnter
import com.privovio.memeboard.model.usecase.CollectionUseCase
import com.privovio.memeboard.model.usecase.ToolUseCase
import com.privovio.memeboard.ui.collection.CollectionActivity
import com.privovio.memeboard.ui.collection.CollectionViewModel
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.util.saveImagePrivateExternal
import kotlinx.coroutines.launch

class GeneralImageReceiverViewModel(
    private val context: Application,
    private val toolUseCase: ToolUseCase,
    private val collectionUseCase: CollectionUseCase,
) : AndroidViewModel(context) {
    private val _canUpload = MutableLiveData<Boolean>()
    val canUpload: LiveData<Boolean> = _canUpload
    private val _isUploadSuccess = MutableLiveData<Boolean>()
    val isUploadSuccess: LiveData<Boolean> = _isUploadSuccess
    private var currentUri: Uri? = null
    /**
     * Set when each upload starts and readable from outside, so a caller can measure time from the
     * same start point.
     */
    var startUploadTime = 0L
        private set

    private var collectionList = mutableListOf<MemeImage>()
    /**
     * Replaces collectionList with a fresh mutable copy so that uploadImage can append to it and
     * write it back. canUpload is true only while the size is under MAX_COLLECTION_COUNT, and it
     * is computed only here, not again after an upload.
     */
    private fun fetchCollection() {
        collectionList = collectionUseCase.getCollectionMemeList().toMutableList()
        _canUpload.value = collectionList.size < CollectionActivity.MAX_COLLECTION_COUNT
    }

    init {
        fetchCollection()
    }

    fun uploadImage(uri: Uri) {
        currentUri = uri
        // Recorded before the coroutine starts, so the logged duration covers both the file copy
        // and the network upload.
        startUploadTime = System.currentTimeMillis()
        viewModelScope.launch {
            val imageFile = context.saveImagePrivateExternal(
                uri,
                CollectionViewModel.UPLOAD_CACHE_FILE
            ).getOrNull()

            // If the copy fails, the upload counts as failed and the uploader is never called.
            if (imageFile == null) {
                _isUploadSuccess.value = false
                return@launch
            }
            val result = toolUseCase.uploadImageFile(
                imageFile
            )

            if (result.isSuccess) {
                val imageUrl = result.getOrThrow()
                val currentTime = System.currentTimeMillis()
                // Integer division gives whole seconds, so 2500 ms is logged as 2.
                UserLogger.log(
                    event = FavoritesUploadSuccessEnter(
                        duration = (currentTime - startUploadTime) / 1000,
                        result = 1 to 0,
                        url = listOf(imageUrl)
                    )
                )

                // The returned URL is used for both the thumbnail and the full image. The whole
                // list, including earlier items, is then saved.
                collectionList.add(
                    MemeImage(
                        thumbnail = imageUrl,
                        rawUrl = imageUrl
                    )
                )
                collectionUseCase.setCollectionMemeList(collectionList)
                _isUploadSuccess.value = true
            } else {
                _isUploadSuccess.value = false
            }
        }
    }

    fun retryUpload() {
        // Does nothing if uploadImage has never been called.
        val uri = currentUri ?: return
        uploadImage(uri)
    }
}
