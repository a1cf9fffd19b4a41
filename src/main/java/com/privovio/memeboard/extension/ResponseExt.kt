/*
 * Unwrap a Retrofit Response into its body, turning a null body into EmptyBodyException.
 */
package com.privovio.memeboard.extension

import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import retrofit2.Response

@Throws(Exception.EmptyBodyException::class)
fun <T1 : Response<T2>, T2> T1.requireBody(): T2 {
    return this.body() ?: throw Exception.EmptyBodyException
}

@Throws(HttpException::class, JsonSyntaxException::class)
fun <T : Response<T1>, T1> T.checkResponseBody(): T1 {
    val responseBody = if (this.isSuccessful) {
        this.body() ?: throw Exception.EmptyBodyException
    } else {
        // An unsuccessful 404, say, becomes ServerException(404, message), with an empty message
        // if it is null. A 500 fails the range check and ends as HttpException.
        this.code().also {
            if (it in 400..499)
                throw Exception.ServerException(errorCode = this.code(), errorMessage = this.message() ?: "")
        }
        /** Any other unsuccessful code **/
        throw HttpException(this)
    }

    return responseBody
}
