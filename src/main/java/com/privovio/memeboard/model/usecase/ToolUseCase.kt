/*
 * Wraps network calls for image upload, FCM token registration and Instagram image lookup, running
 * each on the injected dispatcher, which is IO by default. Upload and Instagram lookup go through
 * NetworkInterface and turn its Result into a URL or into image URLs parsed from returned HTML.
 * The token update first awaits the Firebase Messaging token and skips the server call when that
 * token is empty.
 */
package com.privovio.memeboard.model.usecase

import com.privovio.memeboard.model.network.NetworkInterface
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.io.File

/**
 * Get extra tool use case
 *
 * @param networkInterface [NetworkInterface]
 */
class ToolUseCase(
    private val networkInterface: NetworkInterface,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Upload image to server
     *
     * @param file The file need to upload
     */
    suspend fun uploadImageFile(
        file: File
    ): Result<String> {
        return withContext(dispatcher) {
            networkInterface
                .uploadImageFile(file)
                .mapCatching { it.sourceUrl.orEmpty() }
        }
    }

    /**
     * Update fcm token to server
     */
    suspend fun updateFcmToken() {
        withContext(dispatcher) {
            val token = FirebaseMessaging.getInstance().token.await().orEmpty()
            // A null token also ends up here, because orEmpty turns it into an empty string.
            if (token.isEmpty()) {
                return@withContext
            }
            networkInterface.updateFcmToken(fcmToken = token)
        }
    }

    /**
     * Get instagram image
     *
     * @param url Instagram url
     *
     * @return image url which is download able
     */
    suspend fun getInstagramImage(
        url: String
    ): List<String> {
        // The list is filled only on success, so a failed request returns an empty list and its
        // error is dropped.
        val urlList = mutableListOf<String>()
        return withContext(dispatcher) {
            networkInterface
                .getInstagramImage(url = url)
                .onSuccess {
                    val document = Jsoup.parse(it.string())
                    val downloadBox = document.getElementById("downloadBox")
                    // If the page has no element with id downloadBox, the list stays empty.
                    val images = downloadBox?.getElementsByTag("img").orEmpty()
                    images.forEach {
                        val imgSrc = it.attr("src")
                        urlList.add(imgSrc)
                    }
                }
            urlList
        }
    }
}
