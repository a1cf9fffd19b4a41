/*
 * Config keys with their wire strings; lookup needs an exact match and returns null for unknown
 * strings.
 */
package com.privovio.backend2.clientconfiguration.service.api

enum class ConfigKey(val stringValue: String) {
    KOL("kol");

    companion object {
        fun getKeyByStringValue(stringValue: String): ConfigKey? {
            return values().find {
                it.stringValue == stringValue
            }
        }
    }
}
