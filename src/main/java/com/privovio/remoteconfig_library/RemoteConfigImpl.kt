/*
 * Maps Firebase Remote Config values onto an AppStatus. updateAppConfig applies the defaults and
 * the fetch settings, then fetches and activates, awaiting each step so that later steps see the
 * earlier ones. Any exception along the way is returned inside the Result instead of being thrown.
 * appConfig caches nothing: every access reads the current values again.
 */
package com.privovio.remoteconfig_library

import android.app.Application
import com.privovio.remoteconfig_library.model.config.AppConfig
import com.privovio.remoteconfig_library.model.config.AppStatus
import com.privovio.remoteconfig_library.model.config.FetchAndActivateResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.tasks.await

/**
 * Reads the app status from Firebase Remote Config, under the keys `appStatus` and
 * `statusAnnouncement`.
 */
class RemoteConfigImpl(
    private val application: Application,
    private val remoteConfig: FirebaseRemoteConfig
) : IRemoteConfig {

    /**
     * Never null in practice, since readAppConfig returns a non-null value; each read makes two
     * getString calls.
     */
    override val appConfig: AppConfig?
        get() = readAppConfig()

    override suspend fun updateAppConfig(setting: IRemoteConfigSetting): Result<FetchAndActivateResult> {
        return runCatching {
            // Defaults are applied first, so keys missing remotely fall back to the XML values.
            remoteConfig.setDefaultsAsync(setting.defaultXml).await()
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(setting.minimumFetchIntervalInSeconds)
                    .setFetchTimeoutInSeconds(setting.fetchTimeoutInSeconds)
                    .build()
            ).await()
            remoteConfig.fetchAndActivate().await()
            FetchAndActivateResult(readAppConfig())
        }
    }

    private fun readAppConfig(): AppConfig {
        // The empty string that getString gives for a key with no value becomes null.
        val announcement = remoteConfig.getString(STATUS_ANNOUNCEMENT).ifEmpty { null }
        // The match is case-sensitive, so any other or missing status, such as "needupdate", falls
        // back to CanUse.
        val appStatus = when (remoteConfig.getString(APP_STATUS)) {
            "IsUnderReview" -> AppStatus.IsUnderReview
            "IsInMaintain" -> AppStatus.IsInMaintain(announcement)
            "NeedUpdate" -> AppStatus.NeedUpdate(announcement)
            "SuggestUpdate" -> AppStatus.SuggestUpdate(announcement)
            else -> AppStatus.CanUse
        }
        return AppConfig(appStatus)
    }

    companion object {
        private const val APP_STATUS = "appStatus"
        private const val STATUS_ANNOUNCEMENT = "statusAnnouncement"
    }
}
