/*
 * Holds the AppConfig that an app config update produced, as its success value.
 */
package com.privovio.remoteconfig_library.model.config

data class FetchAndActivateResult(val appConfig: AppConfig)
