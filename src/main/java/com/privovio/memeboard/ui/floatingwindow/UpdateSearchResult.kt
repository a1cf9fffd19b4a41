/*
 * Routes a search Result to the service's views. A failure shows the no-result view for the query,
 * while a success logs the elapsed time and shows the returned list, which may be null.
 */
package com.privovio.memeboard.ui.floatingwindow

import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.window.WindowSearchSuccess
import com.privovio.memeboard.ui.memepicker.MemeImage

/**
 * 更新搜尋結果
 * @param searchResult 搜尋結果
 * @param query 搜尋詞
 * @param start 搜尋開始時間(毫秒)
 */
internal fun FloatingBubbleService.updateSearchResult(
    searchResult: Result<List<MemeImage>?>,
    query: String,
    start: Long
) {
    val exception = searchResult.exceptionOrNull()
    if (exception != null) {
        //搜尋失敗
        this.showNoSearchResultView(query)
    } else {
        //有搜尋結果
        searchResult.getOrThrow().also {
            val end = System.currentTimeMillis()
            // Integer division truncates to whole seconds, so a start of 1000 and an end of 3500
            // give 2.
            val time = (end - start) / 1000
            UserLogger.log(WindowSearchSuccess(query, time))
            this.showHasSearchResultView(it)
        }
    }
}
