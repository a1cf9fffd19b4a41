/*
 * Holds the favourites collection and its upload and delete flows for the screen. The list is
 * loaded from CollectionUseCase on creation and written back through saveCollectionList after an
 * upload batch finishes or a deletion. uploadImage copies each picked URI to a cache file, uploads
 * it with ToolUseCase, appends the returned URL to the list, and reports progress through
 * uploadProgress. Edit mode and selection are kept as flags on each CollectionItem, with
 * droppableList mirroring the selected items; retryUpload feeds the failed URIs back through the
 * same upload path.
 */
package com.privovio.memeboard.ui.collection

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.collection.FavoritesDeleteSuccess
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadSuccessEnter
import com.privovio.memeboard.model.usecase.CollectionUseCase
import com.privovio.memeboard.model.usecase.ToolUseCase
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.util.saveImagePrivateExternal
import com.socks.library.KLog
import kotlinx.coroutines.launch

class CollectionViewModel(
    private val context: Application,
    private val collectionUseCase: CollectionUseCase,
    private val toolUseCase: ToolUseCase
) : AndroidViewModel(context) {
    companion object {
        const val UPLOAD_CACHE_FILE = "UPLOAD_CACHE"
        /**
         * Progress triples read (first, failed, total); during a batch the first value is the
         * number processed so far, and at the end it is total minus failures.
         */
        val EMPTY_PROGRESS_TRIPLE = Triple(0, 0, 0)
    }

    private val TAG = "CollectionViewModel"

    private val _collectionList = MutableLiveData<List<CollectionItem>>(
        listOf()
    )
    val collectionList: LiveData<List<CollectionItem>> = _collectionList
    private val _uploadProgress = MutableLiveData(EMPTY_PROGRESS_TRIPLE)
    val uploadProgress: LiveData<Triple<Int, Int, Int>> = _uploadProgress
    private val _droppableList = MutableLiveData<List<CollectionItem>>(emptyList())
    val droppableList: LiveData<List<CollectionItem>> = _droppableList
    /**
     * This is replaced by a new list on reset rather than cleared, so a reference taken earlier by
     * retryUpload keeps its URIs.
     */
    private var uploadFailedList = arrayListOf<Uri>()
    /**
     * This is cleared in place on reset, so the list returned by getUploadSuccessList is emptied
     * too.
     */
    private var uploadSuccessList = mutableListOf<String>()
    var startUploadTime = 0L
        private set
    var totalUploadAmount = 0
        private set

    init {
        fetchCollection()
    }

    private fun fetchCollection() {
        // Each thumbnail becomes imageUrl, and every item starts neither editable nor selected.
        _collectionList.value = collectionUseCase.getCollectionMemeList().map {
            CollectionItem(
                imageUrl = it.thumbnail,
                isEditable = false,
                isSelected = false
            )
        }
    }

    fun getUploadSuccessList(): MutableList<String> {
        return uploadSuccessList
    }

    /**
     * Uploads the first image of [imageArray], then calls itself again for the remaining ones.
     */
    fun uploadImage(imageArray: ArrayList<Uri>, uploadSize: Int) {
        if (imageArray.isEmpty()) return
        // The timer starts only on the first call of a batch, when nothing has been removed yet;
        // later recursive calls have fewer items than uploadSize.
        if (imageArray.size == uploadSize) {
            startUploadTime = System.currentTimeMillis()
        }
        totalUploadAmount = uploadSize

        viewModelScope.launch {
            // This counts items already handled: with 5 to upload and 3 left, it posts (2, 0, 5).
            _uploadProgress.value = Triple(uploadSize - imageArray.size, 0, uploadSize)
            // Every image is copied under the same cache name before it is uploaded.
            context.saveImagePrivateExternal(
                contentUri = imageArray[0],
                imageName = UPLOAD_CACHE_FILE
            ).getOrNull().let {
                if (it == null) {
                    uploadFailedList.add(imageArray[0])
                } else {
                    val uploadResult = toolUseCase.uploadImageFile(it)
                    if (uploadResult.exceptionOrNull() == null) {
                        val uploadImageUrl = uploadResult.getOrThrow()
                        _collectionList.value = _collectionList.value.orEmpty().toMutableList()
                            .apply {
                                add(
                                    CollectionItem(
                                        imageUrl = uploadImageUrl,
                                        isEditable = false,
                                        isSelected = false
                                    )
                                )
                            }
                        uploadSuccessList.add(uploadImageUrl)
                    } else {
                        uploadFailedList.add(imageArray[0])
                    }
                }
            }
            // This consumes the caller's list, so the next call sees the following URI at index 0.
            imageArray.removeAt(0)
            if (imageArray.isNotEmpty()) {
                try {
                    // The next image starts only after this one has finished, so uploads run one
                    // at a time in order.
                    uploadImage(imageArray, uploadSize)
                } catch (exception: Exception) {
                    KLog.d(TAG, "$exception:Exception")
                }
            } else {
                UserLogger.log(
                    FavoritesUploadSuccessEnter(
                        duration = (System.currentTimeMillis() - startUploadTime) / 1000,
                        result = Pair(uploadSuccessList.size, uploadFailedList.size),
                        url = uploadSuccessList
                    )
                )
                saveCollectionList()
                // With 5 images and 2 failures, this posts (3, 2, 5).
                _uploadProgress.value = Triple(
                    uploadSize - uploadFailedList.size,
                    uploadFailedList.size,
                    uploadSize
                )
            }
        }
    }

    fun removeCollectionItems() {
        UserLogger.log(FavoritesDeleteSuccess(
            amount = droppableList.value?.size ?: 0
        ))
        _collectionList.value =
            _collectionList.value?.filter { !it.isSelected }
        switchMode(false)
        saveCollectionList()
    }

    fun retryUpload() {
        // The failed list is kept aside for uploadImage, and the reset runs first so that it does
        // not overwrite the progress the retry posts.
        val retryList = uploadFailedList
        resetUploadProgress()
        uploadImage(retryList, retryList.size)
    }

    fun saveCollectionList() {
        collectionUseCase.setCollectionMemeList(
            memeList = _collectionList.value.orEmpty().map {
                // imageUrl is stored as both thumbnail and rawUrl, because items keep only one
                // URL.
                MemeImage(thumbnail = it.imageUrl, rawUrl = it.imageUrl)
            }
        )
    }

    fun switchMode(isEditable: Boolean, collection: CollectionItem? = null) {
        _collectionList.value =
            _collectionList.value.orEmpty().map {
                // Items are matched by imageUrl, so every item with the same URL as collection is
                // selected together.
                if (collection?.imageUrl == it.imageUrl) {
                    it.copy(isEditable = isEditable, isSelected = true)
                } else {
                    it.copy(isEditable = isEditable, isSelected = false)
                }
            }
        _droppableList.value = _collectionList.value.orEmpty().filter { it.isSelected }
    }

    fun onCollectionSelect(collectionItem: CollectionItem) {
        val newCollectionList = _collectionList.value.orEmpty().map {
            if (collectionItem.imageUrl == it.imageUrl) {
                // The new flag is the inverse of the passed item's isSelected, not of the stored
                // item's flag.
                it.copy(isSelected = !collectionItem.isSelected)
            } else {
                it
            }
        }
        _droppableList.value = newCollectionList.filter { it.isSelected }
        if (_droppableList.value.isNullOrEmpty()) {
            // When the last selection is removed, the screen leaves edit mode instead of keeping
            // an editable list with nothing selected.
            switchMode(false)
        } else {
            _collectionList.value = newCollectionList
        }
    }

    fun resetUploadProgress() {
        uploadSuccessList.clear()
        uploadFailedList = arrayListOf()
        _uploadProgress.value = EMPTY_PROGRESS_TRIPLE
    }
}
