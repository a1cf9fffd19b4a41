/*
 * Registers six use cases as Koin singletons, each built once on first request from the
 * preferences store, network interface, Gson or remote config in the same container, which must
 * also be loaded or resolution fails at runtime.
 */
package com.privovio.memeboard.di

import com.privovio.memeboard.model.network.NetworkInterface
import com.privovio.memeboard.model.persistence.LocalSharedPreferences
import com.privovio.memeboard.model.usecase.CollectionUseCase
import com.privovio.memeboard.model.usecase.MemeUseCase
import com.privovio.memeboard.model.usecase.NotificationUseCase
import com.privovio.memeboard.model.usecase.RatingUseCase
import com.privovio.memeboard.model.usecase.RemoteConfigUseCase
import com.privovio.memeboard.model.usecase.ToolUseCase
import com.privovio.remoteconfig_library.IRemoteConfig
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * use case module
 * */
val useCaseModule = module {
    // The APP_GSON qualifier picks the named Gson definition, not an unqualified one.
    single { CollectionUseCase(get<LocalSharedPreferences>(), get<Gson>(APP_GSON)) }
    single { MemeUseCase(get<LocalSharedPreferences>(), get<NetworkInterface>()) }
    single { RatingUseCase(get<LocalSharedPreferences>()) }
    single { ToolUseCase(get<NetworkInterface>()) }
    single { RemoteConfigUseCase(get<IRemoteConfig>()) }
    // androidContext() resolves only if Koin was started with an Android context.
    single { NotificationUseCase(get<NetworkInterface>(), get<LocalSharedPreferences>(),
        get<Gson>(APP_GSON), androidContext()) }
}
