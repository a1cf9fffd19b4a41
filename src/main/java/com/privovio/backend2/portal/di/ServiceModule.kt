/*
 * Registers a Koin module for the portal backend that pulls the shared Retrofit, Gson and Setting
 * by their qualifiers. Retrofit generates the PortalService interface, and PortalWebImpl wraps it.
 * Each binding is a single, so injections share one instance.
 */
package com.privovio.backend2.portal.di

import com.privovio.backend2.base.di.BACKEND2_GSON
import com.privovio.backend2.base.di.BACKEND2_RETROFIT
import com.privovio.backend2.base.di.BACKEND2_SETTING
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.portal.service.PortalService
import com.privovio.backend2.portal.service.PortalWeb
import com.privovio.backend2.portal.service.PortalWebImpl
import com.google.gson.Gson
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * portal service module
 */
val portalServiceModule = module {

    single<PortalService> {
        val retrofit = get<Retrofit>(qualifier = BACKEND2_RETROFIT)
        retrofit.create(PortalService::class.java)
    }

    single<PortalWeb> {
        // Resolved without a qualifier, so it matches the PortalService single declared above.
        val portalService: PortalService = get()
        val gson: Gson = get(qualifier = BACKEND2_GSON)
        // The qualifier is passed positionally, which still selects the named Setting binding.
        val setting: Setting = get(BACKEND2_SETTING)
        PortalWebImpl(
            gson = gson,
            portalService = portalService,
            setting = setting
        )
    }

}
