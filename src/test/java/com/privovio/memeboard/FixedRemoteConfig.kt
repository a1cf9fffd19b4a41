/*
 * Puts in place of remote config one that always reports a chosen app status, without any fetch.
 * useRemoteStatus loads it into the running Koin container, replacing the app's IRemoteConfig. It
 * must therefore be called after Koin has started, for example after RunningApp's before.
 */
package com.privovio.memeboard

import com.privovio.remoteconfig_library.IRemoteConfig
import com.privovio.remoteconfig_library.IRemoteConfigSetting
import com.privovio.remoteconfig_library.model.config.AppConfig
import com.privovio.remoteconfig_library.model.config.AppStatus
import com.privovio.remoteconfig_library.model.config.FetchAndActivateResult
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Remote config as if the server had answered with [status].
 */
class FixedRemoteConfig(status: AppStatus) : IRemoteConfig {
    override val appConfig = AppConfig(status)

    /**
     * Ignores setting and succeeds at once with the same appConfig.
     */
    override suspend fun updateAppConfig(setting: IRemoteConfigSetting) =
        Result.success(FetchAndActivateResult(appConfig))
}

fun useRemoteStatus(status: AppStatus) {
    // override = true lets this definition replace the one the app already declared.
    loadKoinModules(module(override = true) { single<IRemoteConfig> { FixedRemoteConfig(status) } })
}
