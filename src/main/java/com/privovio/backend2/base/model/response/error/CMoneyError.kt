package com.privovio.backend2.base.model.response.error

import com.google.gson.annotations.SerializedName

/**
 * The error body the backend sends with a non-2xx response.
 */
open class CMoneyError(
    @SerializedName("Error") val detail: Detail? = null
) {
    data class Detail(
        @SerializedName("Code") val code: Int?,
        @SerializedName("Message") val message: String?
    )
}
