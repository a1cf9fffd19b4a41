/*
 * Registers a Koin module for the profile API. Retrofit generates the ProfileService interface
 * from the shared BACKEND2_RETROFIT instance. ProfileWebImpl combines that service with the
 * qualified Gson and Setting. Both bindings are singletons.
 */
package com.privovio.backend2.profile.di

import com.privovio.backend2.base.di.BACKEND2_GSON
import com.privovio.backend2.base.di.BACKEND2_RETROFIT
import com.privovio.backend2.base.di.BACKEND2_SETTING
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.profile.service.ProfileService
import com.privovio.backend2.profile.service.ProfileWeb
import com.privovio.backend2.profile.service.ProfileWebImpl
import com.google.gson.Gson
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * profile api
 */
val profileServiceModule = module {

    single<ProfileService> {
        val retrofit = get<Retrofit>(qualifier = BACKEND2_RETROFIT)
        retrofit.create(ProfileService::class.java)
    }

    single<ProfileWeb> {
        val gson: Gson = get(qualifier = BACKEND2_GSON)
        // An unqualified lookup resolves the ProfileService single declared just above.
        val service: ProfileService = get<ProfileService>()
        // Positional qualifier argument, equivalent to the named form used for Gson.
        val setting = get<Setting>(BACKEND2_SETTING)
        ProfileWebImpl(
            gson = gson,
            service = service,
            setting = setting
        )
    }
}
