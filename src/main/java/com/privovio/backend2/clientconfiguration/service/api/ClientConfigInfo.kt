/*
 * One client configuration key and value; Gson leaves either null when absent.
 */
package com.privovio.backend2.clientconfiguration.service.api

import com.google.gson.annotations.SerializedName

data class ClientConfigInfo(
    @SerializedName("configKey") val configKey: String?,
    @SerializedName("configValue") val configValue: String?
)
