/*
 * Typed config values; each subclass is the Gson target for one config key.
 */
package com.privovio.backend2.clientconfiguration.service.api

import com.google.gson.annotations.SerializedName

sealed class ClientConfigType {
    data class KOL(
        @SerializedName("expert")
        val expert: List<ClientConfigKolInfo>?
    ) : ClientConfigType()
}
