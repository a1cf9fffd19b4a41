/*
 * Uploads an edited image file and publishes the image's uri together with the code the upload
 * returned, or an empty code on failure. Both outcomes log an event and update editedImageInfo
 * from the viewModelScope coroutine, so observers get the pair once the upload finishes.
 */
package com.privovio.memeboard.ui.editor.editor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.editor.EditorDoneClick
import com.privovio.memeboard.model.usecase.ToolUseCase
import java.io.File
import kotlinx.coroutines.launch

class EditorViewModel(
    private val toolUseCase: ToolUseCase
) : ViewModel() {

    private val _editedImageInfo = MutableLiveData<Pair<Uri, String>>(Pair(Uri.EMPTY, ""))
    val editedImageInfo: LiveData<Pair<Uri, String>> = _editedImageInfo

    fun uploadImageView(uri: Uri, file: File) {
        viewModelScope.launch {
            val result = toolUseCase.uploadImageFile(file)
            if (result.isSuccess) {
                // Because isSuccess was checked just above, getOrThrow cannot throw here.
                val originCode = result.getOrThrow()
                UserLogger.log(EditorDoneClick(originCode))
                _editedImageInfo.value = Pair(uri, originCode)
            } else {
                UserLogger.log(EditorDoneClick("upload failed"))
                _editedImageInfo.value = Pair(uri, "")
            }
        }
    }
}
