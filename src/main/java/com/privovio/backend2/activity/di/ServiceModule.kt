/*
 * Koin module for the activity backend. It creates a singleton Retrofit proxy for ActivityService,
 * then binds ActivityWeb to an ActivityWebImpl built from the named Setting, the named Gson and
 * that service.
 */
package com.privovio.backend2.activity.di

import com.privovio.backend2.activity.service.ActivityService
import com.privovio.backend2.activity.service.ActivityWeb
import com.privovio.backend2.activity.service.ActivityWebImpl
import com.privovio.backend2.base.di.BACKEND2_GSON
import com.privovio.backend2.base.di.BACKEND2_RETROFIT
import com.privovio.backend2.base.di.BACKEND2_SETTING
import com.privovio.backend2.base.model.setting.Setting
import com.google.gson.Gson
import org.koin.dsl.module
import retrofit2.Retrofit

val activityServiceModule = module {
    single {
        // Uses the named BACKEND2_RETROFIT instance, which Koin resolves when this definition is
        // first requested.
        val retrofit: Retrofit = get(BACKEND2_RETROFIT)
        retrofit.create(ActivityService::class.java)
    }

    single<ActivityWeb> {
        ActivityWebImpl(
            get<Setting>(BACKEND2_SETTING),
            get<Gson>(BACKEND2_GSON),
            get<ActivityService>()
        )
    }
}
