/*
 * Fetches meme images for a keyword on the IO dispatcher and remembers the last keyword requested.
 * It also hands out a recommendation URL whose numeric suffix rotates through a counter kept in
 * preferences.
 */
package com.privovio.memeboard.model.usecase

import com.privovio.memeboard.model.network.NetworkInterface
import com.privovio.memeboard.model.persistence.LocalSharedPreferences
import com.privovio.memeboard.ui.memepicker.MemeImage
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  負責抓取meme圖片，維護搜尋的關鍵字
 */
class MemeUseCase(
    private val localSharedPreferences: LocalSharedPreferences,
    private val networkInterface: NetworkInterface
) {

    companion object {
        private const val recommendUrl = "https://memes.example/SearchMeme/hot/image/"
    }

    var searchKeyword: String = ""
        private set

    /**
     *  呼叫api抓取圖片
     */
    suspend fun getMemeImageList(keyword: String): Result<List<MemeImage>> {
        // This is set before the request, so searchKeyword holds the latest attempt even if the
        // call fails.
        searchKeyword = keyword
        return withContext(Dispatchers.IO) {
            networkInterface.getImageList(keyword)
        }
    }
    fun getRecommendMemeUrl(url: String = ""): String {
        // A non-empty url is returned unchanged and leaves the stored counter alone.
        return if (url.isEmpty()) {
            localSharedPreferences.recommendMemeOrder.run {
                "$recommendUrl$this".also {
                    // The stored order advances after the URL is built: 3 gives suffix 3 and
                    // stores 4, and 5 gives suffix 5 and stores 1, so repeated calls cycle from 1
                    // to 5.
                    localSharedPreferences.recommendMemeOrder = if (this < 5) {
                        this + 1
                    } else {
                        1
                    }
                }
            }
        } else {
            url
        }
    }
}
