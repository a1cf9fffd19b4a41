/*
 * Errors thrown for an empty response body or a 4xx reply.
 */
package com.privovio.memeboard.extension

sealed class Exception : Throwable() {
    object EmptyBodyException: Throwable()

    /**
     * 4xx
     */
    data class ServerException(val errorCode: Int, val errorMessage: String): Throwable()
}
