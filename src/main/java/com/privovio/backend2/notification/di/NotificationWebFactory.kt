/*
 * Builds the notification web client from the unqualified NotificationService and the Gson and
 * Setting bound under backend2 qualifiers, then hands them to NotificationWebImpl by name.
 */
package com.privovio.backend2.notification.di

import com.privovio.backend2.base.di.BACKEND2_GSON
import com.privovio.backend2.base.di.BACKEND2_SETTING
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.notification.service.NotificationService
import com.privovio.backend2.notification.service.NotificationWeb
import com.privovio.backend2.notification.service.NotificationWebImpl
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NotificationWebFactory : (Scope, ParametersHolder) -> NotificationWeb = { scope, _ ->
    val service = scope.get<NotificationService>()
    val gson = scope.get<Gson>(qualifier = BACKEND2_GSON)
    val setting = scope.get<Setting>(qualifier = BACKEND2_SETTING)
    NotificationWebImpl(
        service = service,
        setting = setting,
        gson = gson
    )
}
