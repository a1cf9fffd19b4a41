/*
 * Declares Retrofit endpoints on the main backend: a form-encoded POST that registers a push token
 * with platform, app and OS versions and member id, and a GET image search by keyword. Both return
 * the raw Response, so callers inspect status and body themselves.
 */
package com.privovio.memeboard.model.network

import com.privovio.memeboard.model.model.reponsebody.ResponseBodyImageSearch
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@Suppress("LongParameterList")
interface MemeRetrofitService {

    @FormUrlEncoded
    @POST("SearchMeme/token/update")
    suspend fun updateFcmToken(
        @Field("token") fcmToken: String,
        @Field("platform") platform: Int = 2,
        @Field("appVersion") appVersion: String,
        @Field("osVersion") osVersion: String,
        @Field("memberId") memberId: Int = 0
    ): Response<ResponseBody>

    @GET("SearchMeme/search/image")
    suspend fun getImageList(@Query("keyword") keyword: String): Response<ResponseBodyImageSearch>
}
