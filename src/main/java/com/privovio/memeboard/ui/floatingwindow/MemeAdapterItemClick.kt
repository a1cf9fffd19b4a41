/*
 * Handles a tap on a search-result meme by logging the search keyword with the image's raw URL and
 * then opening the share view.
 */
package com.privovio.memeboard.ui.floatingwindow

import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.window.WindowSearchMemeClick
import com.privovio.memeboard.ui.memepicker.MemeImage

/**
 * meme item點擊事件 - SearchResultAdapter
 */
internal class MemeAdapterItemClick(
    private val service: FloatingBubbleService
) : (MemeImage) -> Unit {
    /**
     * 每個item點擊
     * @param itemData 選擇的圖片資訊
     */
    override fun invoke(itemData: MemeImage) {
        // The keyword is read from the use case at tap time, so it is whatever was searched last.
        UserLogger.log(WindowSearchMemeClick(service.memeUseCase.searchKeyword, itemData.rawUrl))
        service.showShareView(itemData)
    }
}
