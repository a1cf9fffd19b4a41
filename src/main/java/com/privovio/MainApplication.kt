/*
 * Sets up process-wide services when the app process starts, in a fixed order. It starts Flurry
 * analytics, forces the light theme, builds the Koin dependency graph, initializes the log
 * recorder, and then fills in the backend Setting fetched from Koin. The Setting step must come
 * after startKoin, because it reads the graph that startKoin creates.
 */
package com.privovio

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.privovio.backend2.base.di.BACKEND2_SETTING
import com.privovio.backend2.base.model.setting.Platform
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.data_logdatarecorder.recorder.LogDataRecorder
import com.privovio.domain_logdatarecorder.data.information.Platform as LogPlatform
import com.privovio.memeboard.APP_ID
import com.privovio.memeboard.R
import com.privovio.memeboard.di.appModule
import com.privovio.memeboard.di.cmoneyModule
import com.privovio.memeboard.di.networkModule
import com.privovio.memeboard.di.useCaseModule
import com.privovio.memeboard.di.viewModelModule
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initFlurry()
        // Forces light mode for every AppCompat screen, whatever the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        startKoin {
            androidContext(this@MainApplication)
            val modules = mutableListOf(appModule, networkModule, useCaseModule, viewModelModule)
            // cmoneyModule is a collection of modules, so it is appended with addAll rather than
            // listed with the others.
            modules.addAll(cmoneyModule)
            modules(modules)
        }

        // Initialized with enable set to false.
        LogDataRecorder.initialization(this) {
            // use builder to create LogDataRecorderConfiguration setting
            enable = false

            // setting appId
            appId = APP_ID
            // setting platform
            platform = LogPlatform.Android
        }

        // KoinJavaComponent.getKoin() throws if Koin has not been started, so this must stay below
        // startKoin.
        KoinJavaComponent.getKoin().get<Setting>(BACKEND2_SETTING).let {
            it.domainUrl = getString(R.string.cmoneyUrl)
            it.appId = APP_ID
            it.clientId = "YOUR_CLIENT_ID"
            it.platform = Platform.Android
        }
    }

    /**
     * Builds Flurry with crash capture, background-session metrics, all performance metrics and
     * verbose logging, keyed by the flurry_api_key string resource.
     */
    private fun initFlurry() {
        FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, getString(R.string.flurry_api_key))
    }
}
