/*
 * Retrofit endpoints on outside services: a form post of a page URL returning the raw body, a JSON
 * list download, and a multipart file upload by PUT.
 */
package com.privovio.memeboard.model.network

import com.privovio.memeboard.model.model.reponsebody.ResponseBodyMemeWareHouseItem
import com.privovio.memeboard.model.model.reponsebody.ResponseUploadImage
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

@Suppress("LongParameterList")
interface ToolRetrofitService {

    @FormUrlEncoded
    @POST("https://downloadgram.org")
    suspend fun getInstagramImage(
        @Field("url") url: String,
        @Field("submit") submit: String = ""
    ): Response<ResponseBody>

    @GET("https://memes.tw/wtf/api")
    suspend fun getMemeWareHouseData(): Response<List<ResponseBodyMemeWareHouseItem>>

    @Multipart
    @Headers(
        "key:YOUR_API_KEY",
        "appId:YOUR_APP_ID"
    )
    /**
     * Relative path, so unlike the two calls above it resolves against the client's base URL.
     */
    @PUT("api/v1/File/anonymous")
    suspend fun uploadImageFile(
        @Part file: MultipartBody.Part
    ): Response<ResponseUploadImage>
}
