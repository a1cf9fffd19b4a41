/*
 * Koin bindings for the common client: a CommonService Retrofit proxy from the BACKEND2_RETROFIT
 * instance, then a CommonWebImpl built from that proxy plus the Gson and setting objects qualified
 * as BACKEND2_GSON and BACKEND2_SETTING, both created on first request.
 */
package com.privovio.backend2.common.di

import com.privovio.backend2.base.di.BACKEND2_GSON
import com.privovio.backend2.base.di.BACKEND2_RETROFIT
import com.privovio.backend2.base.di.BACKEND2_SETTING
import com.privovio.backend2.common.service.CommonService
import com.privovio.backend2.common.service.CommonWeb
import com.privovio.backend2.common.service.CommonWebImpl
import org.koin.dsl.module
import retrofit2.Retrofit

val commonServiceModule = module {
    single(createdAtStart = false) {
        get<Retrofit>(qualifier = BACKEND2_RETROFIT).create(CommonService::class.java)
    }

    single<CommonWeb>(createdAtStart = false) {
        CommonWebImpl(
            jsonParser = get(qualifier = BACKEND2_GSON),
            commonService = get(),
            setting = get(qualifier = BACKEND2_SETTING)
        )
    }
}
