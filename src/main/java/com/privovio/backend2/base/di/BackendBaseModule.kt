package com.privovio.backend2.base.di

import com.privovio.backend2.base.model.setting.Setting
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val BACKEND2_SETTING = named("backend2_setting")
val BACKEND2_GSON = named("backend2_gson")
val BACKEND2_RETROFIT = named("backend2_retrofit")

val backendBaseModule = module {
    single(BACKEND2_SETTING) { Setting() }
    single(BACKEND2_GSON) { GsonBuilder().serializeNulls().create() }
    // Built on first use, so the domainUrl set by the application after startKoin is the one used.
    single(BACKEND2_RETROFIT) {
        Retrofit.Builder()
            .baseUrl(get<Setting>(BACKEND2_SETTING).domainUrl)
            .addConverterFactory(GsonConverterFactory.create(get<Gson>(BACKEND2_GSON)))
            .build()
    }
}
