/*
 * Declares no members; NotificationWebImpl is its implementation.
 */
package com.privovio.backend2.notification.service

interface NotificationWeb
