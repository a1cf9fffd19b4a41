/*
 * Supplies a remote-config update: the defaults XML resource, the minimum fetch interval and the
 * fetch timeout.
 */
package com.privovio.remoteconfig_library

import androidx.annotation.XmlRes

interface IRemoteConfigSetting {
    val appVersionCode: Int

    @get:XmlRes
    val defaultXml: Int
    val minimumFetchIntervalInSeconds: Long
    val fetchTimeoutInSeconds: Long
}
