/*
 * Creates the notification API proxy from the Retrofit instance bound under the BACKEND2_RETROFIT
 * qualifier.
 */
package com.privovio.backend2.notification.di

import com.privovio.backend2.base.di.BACKEND2_RETROFIT
import com.privovio.backend2.notification.service.NotificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin call parameters are ignored; because it is registered with single, the proxy is built once
 * and then shared.
 */
internal val NotificationServiceFactory : (Scope, ParametersHolder) -> NotificationService = { scope, _ ->
    val retrofit = scope.get<Retrofit>(qualifier = BACKEND2_RETROFIT)
    retrofit.create(NotificationService::class.java)
}
