/*
 * Groups two backend Koin modules into one list to load together.
 */
package com.privovio.memeboard.di

import com.privovio.backend2.base.di.backendBaseModule
import com.privovio.backend2.notification.di.notificationServiceModule

val cmoneyModule = listOf(
    backendBaseModule,
    notificationServiceModule
)
