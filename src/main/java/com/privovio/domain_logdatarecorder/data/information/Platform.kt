/*
 * Platform values for the log recorder's configuration, where Android is the default.
 */
package com.privovio.domain_logdatarecorder.data.information

enum class Platform {
    Android
}
