/*
 * Maps a config entry to a typed value: its key string selects a ConfigKey, and that key's branch
 * deserializes the value string with the supplied Gson.
 */
package com.privovio.backend2.clientconfiguration.service.api

import com.google.gson.Gson

object ClientConfigInfoParser {

    fun getClientConfigType(
        responseBody: ClientConfigInfo,
        jsonParser: Gson
    ): ClientConfigType? {
        // A null key returns null before any lookup is tried.
        val configKey =
            ConfigKey.getKeyByStringValue(
                    responseBody.configKey
                        ?: return null
            )

        return when (configKey) {
            ConfigKey.KOL -> {
                jsonParser.fromJson(responseBody.configValue ?: return null, ClientConfigType.KOL::class.java)
            }
            // Unknown config keys yield no type
            null -> null
        }
    }
}
