/*
 * ViewModel for importing images from an Instagram post link into the saved meme collection.
 * parseInstagramImages fills instagramImageList, onCollectionSelect toggles entries and derives
 * uploadList from the selected URLs, and uploadImage consumes a list of URLs one image at a time.
 * Each image is downloaded, written to a file and uploaded, and the outcome lands in
 * uploadSuccessList or uploadFailedList. When the list is empty, the run is logged, the successes
 * are appended to the stored collection and the final progress is posted. retryUpload feeds the
 * failed list back through uploadImage after resetUploadProgress clears the counters.
 */
package com.privovio.memeboard.ui.imagereceiver.instagram

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.collection.FavoritesUploadSuccessEnter
import com.privovio.memeboard.model.usecase.CollectionUseCase
import com.privovio.memeboard.model.usecase.ToolUseCase
import com.privovio.memeboard.ui.collection.CollectionActivity
import com.privovio.memeboard.ui.collection.CollectionItem
import com.privovio.memeboard.ui.collection.CollectionViewModel
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.util.getBitmapFromURL
import com.privovio.memeboard.util.getUploadImageFile
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InsImageReceiverViewModel(
    private val context: Application,
    private val toolUseCase: ToolUseCase,
    private val collectionUseCase: CollectionUseCase
) :
    AndroidViewModel(context) {

    private val TAG = "InsImageReceiverViewModel"

    private val _canUpload = MutableLiveData<Boolean>()
    val canUpload: LiveData<Boolean> = _canUpload

    private val _isValidFormat = MutableLiveData<Boolean>()
    val isValidFormat: LiveData<Boolean> = _isValidFormat

    private val _instagramImageList = MutableLiveData<List<CollectionItem>>(listOf())
    val instagramImageList: LiveData<List<CollectionItem>> = _instagramImageList

    var collectionList = mutableListOf<MemeImage>()
        private set

    private val _uploadList = MutableLiveData<List<String>>(listOf())
    val uploadList: LiveData<List<String>> = _uploadList

    /**
     * Progress triple. While uploading it holds (images already processed, 0, total); at the end
     * it holds (total minus failed, failed, total). For example, with 5 images and 2 left it is
     * (3, 0, 5); when done with 1 failure it is (4, 1, 5).
     */
    private val _uploadProgress = MutableLiveData(CollectionViewModel.EMPTY_PROGRESS_TRIPLE)
    val uploadProgress: LiveData<Triple<Int, Int, Int>> = _uploadProgress

    /**
     * This runs before the properties declared below it are initialised, which is safe only
     * because fetchCollection does not touch them.
     */
    init {
        fetchCollection()
    }

    /**
     * This is set only on the first call of a run, when nothing has been removed yet. Later
     * recursive calls keep it, so the logged duration covers the whole run.
     */
    var startUploadTime: Long = 0L
        private set

    var totalUploadAmount: Int = 0
        private set

    private var uploadFailedList = arrayListOf<String>()

    val uploadSuccessList: MutableList<String> = arrayListOf()

    private fun fetchCollection() {
        collectionList = collectionUseCase.getCollectionMemeList().toMutableList()
        // canUpload is computed only here, at construction, against the collection size at that
        // moment.
        _canUpload.value = collectionList.size < CollectionActivity.MAX_COLLECTION_COUNT
    }

    fun parseInstagramImages(url: String) {
        // This is only a substring check on the link. The fetch below runs whether or not it
        // passes.
        _isValidFormat.value = (url.contains(INS_VALID_IMAGE_FORMAT))
        viewModelScope.launch {
            _instagramImageList.value = toolUseCase.getInstagramImage(url).map {
                CollectionItem(it, false, false)
            }
        }
    }

    /**
     * imageList is consumed in place, one entry per call, so the caller's list ends up empty.
     * uploadSize must stay the original total across calls, because the progress values and the
     * start-time check depend on it.
     */
    fun uploadImage(imageList: MutableList<String>, uploadSize: Int) {
        if (imageList.isEmpty()) return
        if (imageList.size == uploadSize) {
            startUploadTime = System.currentTimeMillis()
        }
        totalUploadAmount = uploadSize
        viewModelScope.launch {
            _uploadProgress.value = Triple(uploadSize - imageList.size, 0, uploadSize)
            // An image that can't be downloaded counts as a failed upload.
            val bitmap = withContext(Dispatchers.IO) { getBitmapFromURL(imageList[0]) }

            val file = bitmap?.let {
                context.getUploadImageFile(
                    bitmap = it,
                    fileName = INS_IMAGE
                )
            }

            val uploadResult = file?.let { toolUseCase.uploadImageFile(it) }
            // An image counts as uploaded only when a file was produced and the result carries no
            // exception.
            if (uploadResult != null && uploadResult.exceptionOrNull() == null) {
                val newImage = uploadResult.getOrNull()!!
                uploadSuccessList.add(newImage)
            } else {
                uploadFailedList.add(imageList[0])
            }
            imageList.removeAt(0)
            // Images are uploaded one at a time until the list is drained
            if (imageList.isNotEmpty()) {
                try {
                    // This call only launches the next coroutine and returns at once. The catch
                    // therefore covers exceptions thrown while starting that coroutine, not
                    // failures inside it.
                    uploadImage(imageList, uploadSize)
                } catch (e: Exception) {
                    KLog.d(TAG, "$e:Exception")
                }
            } else {
                UserLogger.log(
                    FavoritesUploadSuccessEnter(
                        duration = (System.currentTimeMillis() - startUploadTime) / 1000,
                        result = Pair(uploadSuccessList.size, uploadFailedList.size),
                        url = uploadSuccessList
                    )
                )
                // This runs before the final progress is posted, so observers of the final
                // progress see the collection already saved.
                saveCollectionList()
                _uploadProgress.value = Triple(
                    uploadSize - uploadFailedList.size,
                    uploadFailedList.size,
                    uploadSize
                )
            }
        }
    }

    fun retryUpload() {
        // This is the failed list itself. The reset swaps in a new list, so this run drains the
        // old one and records fresh failures; it runs first so that it does not overwrite the
        // progress the retry posts.
        val retryList = uploadFailedList
        resetUploadProgress()
        // If nothing failed, uploadImage returns at once and progress stays at the empty triple
        // set by the reset.
        uploadImage(retryList, retryList.size)
    }

    fun resetUploadProgress() {
        uploadSuccessList.clear()
        uploadFailedList = arrayListOf()
        _uploadProgress.value = CollectionViewModel.EMPTY_PROGRESS_TRIPLE
    }

    /**
     * Each uploaded URL is used as both rawUrl and thumbnail. The whole collection list is then
     * written back.
     */
    fun saveCollectionList() {
        val uploadList = uploadSuccessList.map {
            MemeImage(rawUrl = it, thumbnail = it)
        }
        collectionList.addAll(uploadList)
        collectionUseCase.setCollectionMemeList(collectionList)
    }

    /**
     * The new state is the negation of the passed item's isSelected, not of the copy stored in the
     * list. Passing selectable = false always deselects the matching entries.
     */
    fun onCollectionSelect(collectionItem: CollectionItem, selectable: Boolean = true) {
        val newList = (_instagramImageList.value ?: emptyList()).map {
            if (collectionItem.imageUrl == it.imageUrl) {
                if (selectable) {
                    it.copy(isSelected = !collectionItem.isSelected)
                } else {
                    it.copy(isSelected = false)
                }
            } else it
        }
        _uploadList.value =
            newList.filter { it.isSelected }.map { it.imageUrl }
        _instagramImageList.value = newList
    }

    companion object {
        private const val INS_VALID_IMAGE_FORMAT = "www.instagram.com/p"
        private const val INS_IMAGE = "INS_IMAGE"
    }
}
