package com.privovio.remoteconfig_library

import com.privovio.remoteconfig_library.model.config.AppConfig
import com.privovio.remoteconfig_library.model.config.FetchAndActivateResult

interface IRemoteConfig {
    /**
     * The config last read: from the bundled defaults before any fetch, else from the last
     * activated values.
     */
    val appConfig: AppConfig?

    /**
     * Applies [setting], fetches and activates the remote values, then reads the config anew.
     */
    suspend fun updateAppConfig(setting: IRemoteConfigSetting): Result<FetchAndActivateResult>
}
