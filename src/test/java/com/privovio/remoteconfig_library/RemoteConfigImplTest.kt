/*
 * For each remote appStatus string, sets it as a Firebase Remote Config default together with the
 * announcement "Notice". It then checks the AppStatus that RemoteConfigImpl reports. CanUse and
 * IsUnderReview carry no text, the other three carry the announcement, and an empty value falls
 * back to CanUse.
 */
package com.privovio.remoteconfig_library

import com.privovio.memeboard.RunningApp
import com.privovio.memeboard.awaitMain
import com.privovio.remoteconfig_library.model.config.AppStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfigImplTest {

    @get:Rule
    val runningApp = RunningApp()

    @Test
    fun `each remote status value gives its app status with the announcement`() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfig = RemoteConfigImpl(RuntimeEnvironment.getApplication(), firebaseRemoteConfig)
        val expected = mapOf(
            "CanUse" to AppStatus.CanUse,
            "IsUnderReview" to AppStatus.IsUnderReview,
            "IsInMaintain" to AppStatus.IsInMaintain("Notice"),
            "NeedUpdate" to AppStatus.NeedUpdate("Notice"),
            "SuggestUpdate" to AppStatus.SuggestUpdate("Notice"),
            "" to AppStatus.CanUse
        )

        expected.forEach { (value, status) ->
            val defaults = firebaseRemoteConfig.setDefaultsAsync(mapOf("appStatus" to value, "statusAnnouncement" to "Notice"))
            // Setting defaults completes as a task, so each round waits for it before reading
            // appConfig.
            awaitMain { defaults.takeIf { it.isComplete } }
            // appConfig is read again each round, so it must reflect the defaults just set; the
            // remote value is the assertion message, which names the failing status.
            assertEquals(value, status, remoteConfig.appConfig?.appStatus)
        }
    }
}
