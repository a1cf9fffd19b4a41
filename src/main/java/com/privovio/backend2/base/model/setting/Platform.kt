/*
 * Platform values for Setting.platform, where Android, the only constant, is the default.
 */
package com.privovio.backend2.base.model.setting

enum class Platform {
    Android
}
