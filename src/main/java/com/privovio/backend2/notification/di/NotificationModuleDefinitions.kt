/*
 * Registers the notification Retrofit service and its web wrapper as Koin singletons.
 */
package com.privovio.backend2.notification.di

import org.koin.core.module.Module

internal val NotificationModuleDefinitions: Module.() -> Unit = {
    single(definition = NotificationServiceFactory)
    single(definition = NotificationWebFactory)
}
