/*
 * Wraps the single AppStatus that RemoteConfigImpl reads.
 */
package com.privovio.remoteconfig_library.model.config

data class AppConfig(val appStatus: AppStatus)
