package com.privovio.backend2.notification.service

/**
 * Retrofit interface of the notification API.
 */
interface NotificationService
