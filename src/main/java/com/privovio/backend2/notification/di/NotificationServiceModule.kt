/*
 * A Koin module whose declarations come from the NotificationModuleDefinitions block.
 */
package com.privovio.backend2.notification.di

import org.koin.dsl.module

val notificationServiceModule = module(moduleDeclaration = NotificationModuleDefinitions)
