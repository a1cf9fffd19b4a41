/*
 * Declares a Koin module of app-wide singletons: a qualified Gson, a SharedPreferences wrapper,
 * three analytics adapters and a remote-config implementation. Each single is built lazily on
 * first request and then shared, and androidContext or androidApplication need the Android context
 * registered when Koin starts.
 */
package com.privovio.memeboard.di

import android.content.Context
import com.privovio.memeboard.model.persistence.LocalSharedPreferences
import com.privovio.memeboard.model.tracking.FacebookAdapter
import com.privovio.memeboard.model.tracking.FirebaseAdapter
import com.privovio.memeboard.model.tracking.MixpanelAdapter
import com.privovio.remoteconfig_library.IRemoteConfig
import com.privovio.remoteconfig_library.RemoteConfigImpl
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Consumers must ask for this qualifier, because the Gson below is registered only under it.
 */
val APP_GSON = named("app_gson")

val appModule = module {
    // Lenient parsing accepts malformed JSON, and serializeNulls writes null fields out instead of
    // dropping them.
    single(APP_GSON) {
        GsonBuilder()
            .setPrettyPrinting()
            .setLenient()
            .serializeNulls()
            .create()
    }
    single {
        LocalSharedPreferences(androidContext().getSharedPreferences("LocalSharedPreferences", Context.MODE_PRIVATE))
    }
    single {
        FirebaseAdapter(FirebaseAnalytics.getInstance(androidApplication()))
    }
    single {
        FacebookAdapter(AppEventsLogger.newLogger(androidContext()))
    }
    single {
        MixpanelAdapter(
            MixpanelAPI.getInstance(
                androidContext(),
                "YOUR_MIXPANEL_TOKEN"
            )
        )
    }
    // Bound to the interface, so injection sites request IRemoteConfig rather than
    // RemoteConfigImpl.
    single<IRemoteConfig> {
        RemoteConfigImpl(androidApplication(), FirebaseRemoteConfig.getInstance())
    }
}
