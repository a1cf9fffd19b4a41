/*
 * Suspend contract the app calls for network work, wrapping each outcome in a Result so success
 * and failure come back as values; image search yields mapped MemeImage items rather than the
 * service's response type.
 */
package com.privovio.memeboard.model.network

import com.privovio.memeboard.model.model.reponsebody.ResponseBodyMemeWareHouseItem
import com.privovio.memeboard.model.model.reponsebody.ResponseUploadImage
import com.privovio.memeboard.ui.memepicker.MemeImage
import java.io.File
import okhttp3.ResponseBody

interface NetworkInterface {

    suspend fun updateFcmToken(fcmToken: String, memberPk: Int = 0): Result<ResponseBody>

    suspend fun getImageList(keyword: String): Result<List<MemeImage>>

    suspend fun getMemeWareHouseData(): Result<List<ResponseBodyMemeWareHouseItem>>

    suspend fun getInstagramImage(url: String): Result<ResponseBody>

    suspend fun uploadImageFile(file: File): Result<ResponseUploadImage>
}
