/*
 * Wires the app's networking into Koin: a main Retrofit whose base URL comes from remote config or
 * a bundled string, a tool Retrofit on the APP_HTTP client, and the services and helpers built
 * from them. Every entry is a single, so each is built once, on first request, and then shared.
 */
package com.privovio.memeboard.di

import android.content.Context
import com.privovio.memeboard.R
import com.privovio.memeboard.model.network.MemeRetrofitService
import com.privovio.memeboard.model.network.NetworkImpl
import com.privovio.memeboard.model.network.NetworkInterface
import com.privovio.memeboard.model.network.ToolRetrofitService
import com.privovio.memeboard.model.notification.NotificationHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val APP_HTTP = named("app_http")
val networkModule = module {
    // The base domain is read only when this single is first resolved, so a later remote config
    // change does not alter an already-built Retrofit.
    single<Retrofit> {
        // Remote config base domain wins; falls back to the bundled server URL when blank
        val server =
            FirebaseRemoteConfig.getInstance().getString("baseDomain").let { domain ->
                if (domain.isNotBlank()) domain else androidContext().getString(R.string.serverUrl)
            }
        // Calls createOkHttpClient directly, so this Retrofit gets its own client instance rather
        // than the APP_HTTP one.
        Retrofit.Builder().baseUrl(server).client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(get<Gson>(APP_GSON))).build()
    }

    single<OkHttpClient>(APP_HTTP) { createOkHttpClient() }


    single<ToolRetrofitService> {
        val toolRetrofit = createToolRetrofit(androidContext(), get<OkHttpClient>(APP_HTTP))
        createToolRetrofitService(toolRetrofit)
    }

    // Resolves the unqualified Retrofit single, so these calls use the remote-config base URL.
    single<MemeRetrofitService> { get<Retrofit>().create(MemeRetrofitService::class.java) }

    single<NetworkInterface> {
        NetworkImpl(
            get(),
            get()
        )
    }
    single<NotificationHelper> { NotificationHelper(androidApplication(), get(APP_GSON)) }
}


/**
 * Each call builds a new client. COMPATIBLE_TLS plus CLEARTEXT allows older TLS versions and plain
 * http URLs, and callTimeout caps the whole call at 30 seconds.
 */
internal fun createOkHttpClient(): OkHttpClient {
    return OkHttpClient.Builder()
        .connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()
}

/**
 * Uses a default GsonConverterFactory instead of APP_GSON, so that instance's settings do not
 * apply to tool responses.
 */
internal fun createToolRetrofit(context: Context, okHttpClient: OkHttpClient): Retrofit {
    val toolUrl = context.getString(R.string.tool_url)
    return Retrofit.Builder()
        .baseUrl(toolUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
}

internal fun createToolRetrofitService(toolRetrofit: Retrofit): ToolRetrofitService {
    return toolRetrofit.create(ToolRetrofitService::class.java)
}
