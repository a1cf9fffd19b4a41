package com.privovio.backend2.base.extension

import com.privovio.backend2.base.model.response.error.CMoneyError
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.HttpException
import retrofit2.Response

fun String.createAuthorizationBearer(): String = "Bearer $this"

/**
 * Throws [HttpException] for any non-2xx response.
 */
fun <T> Response<T>.checkIsSuccessful(): Response<T> {
    if (!isSuccessful) throw HttpException(this)
    return this
}

fun <T> Response<T>.requireBody(): T {
    return body() ?: throw EmptyBodyException()
}

/**
 * A 2xx gives its body; any other code throws a [CMoneyErrorException] with the server's
 * [CMoneyError] body where it parses, else an [HttpException].
 */
fun <T> Response<T>.checkResponseBody(jsonParser: Gson): T {
    if (isSuccessful) return requireBody()
    val error = try {
        errorBody()?.string()?.let { jsonParser.fromJson(it, CMoneyError::class.java) }
    } catch (e: JsonParseException) {
        null
    }
    throw error?.takeIf { it.detail != null }?.let { CMoneyErrorException(it) } ?: HttpException(this)
}

class CMoneyErrorException(val error: CMoneyError) : Exception(error.detail?.message)

class EmptyBodyException : Exception("The response has no body")
