/*
 * Declares conversion of the implementing object into a value of type T.
 */
package com.privovio.backend2.base.model.response.error

interface IWithError<T> {
    fun toRealResponse(): T
}
