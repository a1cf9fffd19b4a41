/*
 * Wraps the meme and tool Retrofit services in suspend calls that run on the injected dispatcher
 * (IO by default) and report each outcome as a Result. Every method follows the same path: call
 * the service, return the body when the response is successful, or throw EmptyBodyException if
 * that body is null. A 4xx response becomes a ServerException carrying its code and message, and
 * any other unsuccessful code becomes an HttpException. runCatching turns each of these throws
 * into a failed Result instead of letting it propagate to the caller.
 */
package com.privovio.memeboard.model.network

import android.os.Build

import com.privovio.memeboard.extension.Exception.EmptyBodyException
import com.privovio.memeboard.extension.Exception.ServerException
import com.privovio.memeboard.model.model.reponsebody.ResponseBodyMemeWareHouseItem
import com.privovio.memeboard.model.model.reponsebody.ResponseUploadImage
import com.privovio.memeboard.ui.memepicker.MemeImage

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import retrofit2.HttpException

/**
 * Implements the network operation methods.
 *
 * @property memeRetrofitService Meme Retrofit service to do the APIs.
 * @property toolRetrofitService Tool Retrofit service to do the APIs.
 * @property dispatcher Which thread should be used to run network calls
 */
class NetworkImpl(
    private val memeRetrofitService: MemeRetrofitService,
    val toolRetrofitService: ToolRetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : NetworkInterface {

    override suspend fun getImageList(
        keyword: String
    ): Result<List<MemeImage>> = withContext(dispatcher) {
        // Anything thrown inside this block, including a network failure from the service call,
        // ends up as Result.failure.
        runCatching {
            val response = memeRetrofitService.getImageList(keyword = keyword)
            if (response.isSuccessful) {
                // A successful response with no body is treated as a failure, not as an empty
                // list.
                val body = response.body() ?: throw EmptyBodyException
                // Only images whose thumbnail is served over https are kept
                return@runCatching (body.imageResults?.map {
                    // A null item becomes a MemeImage with empty thumbnail and source, which the
                    // https filter below then drops.
                    MemeImage(
                        it?.thumbnail.orEmpty(),
                        it?.sourceUrl.orEmpty(),
                    )
                } ?: emptyList()).filter {
                    it.thumbnail.contains(HTTPS)
                }
            } else {
                // For example, a 404 yields ServerException(404, message), while a 500 yields
                // HttpException wrapping the whole response.
                when (response.code()) {
                    in 400..499 -> throw ServerException(
                        response.code(),
                        response.message() ?: "",
                    )
                    else -> throw HttpException(response)
                }
            }
        }
    }

    override suspend fun uploadImageFile(file: File): Result<ResponseUploadImage> =
        withContext(dispatcher) {
            runCatching {
                // The part is sent under the form field name "file", using the file's own name as
                // the filename.
                val mediaType = "multipart/form-data".toMediaTypeOrNull()
                // The file's bytes are read only when the request is written, so an unreadable
                // file fails during the service call and is captured by runCatching.
                val requestFile = file.asRequestBody(mediaType)
                val part = MultipartBody.Part.createFormData("file", file.name, requestFile)

                val response = toolRetrofitService.uploadImageFile(part)

                if (response.isSuccessful) {
                    // The upload response body is returned as is, and a missing body becomes
                    // EmptyBodyException.
                    return@runCatching response.body() ?: throw EmptyBodyException
                } else {
                    when (response.code()) {
                        in 400..499 -> throw ServerException(
                            response.code(),
                            response.message() ?: "",
                        )
                        else -> throw HttpException(response)
                    }
                }
            }
        }

    override suspend fun getMemeWareHouseData(): Result<List<ResponseBodyMemeWareHouseItem>> =
        withContext(dispatcher) {
            runCatching {
                // Takes no arguments and returns the full list the server sends, with no
                // filtering.
                val response = toolRetrofitService.getMemeWareHouseData()
                if (response.isSuccessful) {
                    return@runCatching response.body() ?: throw EmptyBodyException
                } else {
                    when (response.code()) {
                        in 400..499 -> throw ServerException(
                            response.code(),
                            response.message() ?: "",
                        )
                        else -> throw HttpException(response)
                    }
                }
            }
        }

    override suspend fun updateFcmToken(
        fcmToken: String,
        memberPk: Int,
    ): Result<ResponseBody> = withContext(dispatcher) {
        runCatching {
            // Sends the token together with a fixed app version string, the device's Android
            // release and the member key as memberId.
            val response = memeRetrofitService.updateFcmToken(
                fcmToken = fcmToken,
                appVersion = "1.1.9.0",
                osVersion = Build.VERSION.RELEASE,
                memberId = memberPk,
            )
            if (response.isSuccessful) {
                // The raw ResponseBody goes to the caller, who must read and close it.
                return@runCatching response.body() ?: throw EmptyBodyException
            } else {
                when (response.code()) {
                    in 400..499 -> throw ServerException(
                        response.code(),
                        response.message() ?: "",
                    )
                    else -> throw HttpException(response)
                }
            }
        }
    }

    override suspend fun getInstagramImage(url: String): Result<ResponseBody> =
        withContext(dispatcher) {
            runCatching {
                // The url is passed unchanged, and the raw body is returned for the caller to
                // consume.
                val response = toolRetrofitService.getInstagramImage(url)
                if (response.isSuccessful) {
                    return@runCatching response.body() ?: throw EmptyBodyException
                } else {
                    when (response.code()) {
                        in 400..499 -> throw ServerException(
                            response.code(),
                            response.message() ?: "",
                        )
                        else -> throw HttpException(response)
                    }
                }
            }
        }

    companion object {
        /**
         * Only used by the thumbnail filter in getImageList.
         */
        private const val HTTPS = "https"
    }
}
