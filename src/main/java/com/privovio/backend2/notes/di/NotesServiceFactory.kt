/*
 * Builds the notes API proxy from the Retrofit instance bound under the BACKEND2_RETROFIT
 * qualifier.
 */
package com.privovio.backend2.notes.di

import com.privovio.backend2.base.di.BACKEND2_RETROFIT
import com.privovio.backend2.notes.service.NotesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin call parameters are ignored; because it is registered with single, this runs once and the
 * proxy is reused.
 */
internal val NotesServiceFactory : (Scope, ParametersHolder) -> NotesService = { scope, _ ->
    val retrofit = scope.get<Retrofit>(qualifier = BACKEND2_RETROFIT)
    retrofit.create(NotesService::class.java)
}
