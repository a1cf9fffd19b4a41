/*
 * Handles a tap on a saved meme in the collection list by logging a favorite-click event with the
 * image's raw URL and then opening the share view for that image.
 */
package com.privovio.memeboard.ui.floatingwindow

import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.window.WindowFavoriteMemeClick
import com.privovio.memeboard.ui.memepicker.MemeImage

/**
 * Item點擊事件 - 我的collection 收藏功能
 */
internal class CollectionAdapterItemClick(
    private val service: FloatingBubbleService
) : (MemeImage) -> Unit {

    /**
     * 點擊item
     */
    override fun invoke(itemData: MemeImage) {
        UserLogger.log(WindowFavoriteMemeClick(itemData.rawUrl))
        service.showShareView(itemData)
    }
}
