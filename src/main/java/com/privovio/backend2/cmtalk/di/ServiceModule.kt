/*
 * Koin bindings for the CMTalk client: the Retrofit proxy comes from the BACKEND2_RETROFIT
 * instance, and CMTalkWebImpl gets it without a qualifier. Both are singletons created on first
 * request.
 */
package com.privovio.backend2.cmtalk.di

import com.privovio.backend2.base.di.BACKEND2_RETROFIT
import com.privovio.backend2.cmtalk.service.CMTalkService
import com.privovio.backend2.cmtalk.service.CMTalkWeb
import com.privovio.backend2.cmtalk.service.CMTalkWebImpl
import org.koin.dsl.module
import retrofit2.Retrofit

val cmtalkServiceModule = module {
    single(createdAtStart = false) {
        get<Retrofit>(qualifier = BACKEND2_RETROFIT).create(CMTalkService::class.java)
    }

    single<CMTalkWeb>(createdAtStart = false) {
        CMTalkWebImpl(
            cmTalkService = get()
        )
    }
}
