/*
 * Fetches the app's remote configuration through an IRemoteConfig on the IO dispatcher, passing
 * one setting object that is created once per use case. fetchAppConfig calls updateAppConfig and
 * maps the fetch-and-activate result to its AppConfig, so any failure stays inside the Result.
 * getDefaultAppConfig only reads the config the interface already holds and does not fetch.
 */
package com.privovio.memeboard.model.usecase

import com.privovio.memeboard.R
import com.privovio.remoteconfig_library.IRemoteConfig
import com.privovio.remoteconfig_library.IRemoteConfigSetting
import com.privovio.remoteconfig_library.model.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get remote config from server
 *
 * @param remoteConfig remote config interface
 */
class RemoteConfigUseCase(private val remoteConfig: IRemoteConfig) {

    private val TAG = "RemoteConfigUseCase"

    /**
     * Version code 119 is sent with every fetch, and the other fields keep their companion
     * defaults.
     */
    private val remoteConfigSetting = RemoteConfigSettingImpl(119)

    suspend fun fetchAppConfig(): Result<AppConfig> {
        return withContext(Dispatchers.IO) {
            remoteConfig.updateAppConfig(remoteConfigSetting)
                .mapCatching { fetchAndActivateResult ->
                    fetchAndActivateResult.appConfig
                }
        }
    }

    fun getDefaultAppConfig(): AppConfig? {
        return remoteConfig.appConfig
    }

    data class RemoteConfigSettingImpl(
        override val appVersionCode: Int,
        override val defaultXml: Int = R.xml.remote_config_library_defaults,
        override val minimumFetchIntervalInSeconds: Long = FETCH_INTERVAL,
        override val fetchTimeoutInSeconds: Long = FETCH_TIME_OUT_SECONDS
    ) : IRemoteConfigSetting {

        companion object {
            /**
             * 60 × 15 = 900 seconds, so at least fifteen minutes between fetches.
             */
            private const val FETCH_INTERVAL = 60L * 15L
            private const val FETCH_TIME_OUT_SECONDS = 5L
            private const val DEBUG_FETCH_INTERVAL = 5L
        }
    }
}
