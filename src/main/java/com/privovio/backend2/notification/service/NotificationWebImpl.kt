/*
 * NotificationWebImpl implements NotificationWeb and keeps a NotificationService, the shared
 * Setting and a Gson privately.
 */
package com.privovio.backend2.notification.service

import com.privovio.backend2.base.model.setting.Setting
import com.google.gson.Gson

class NotificationWebImpl(
    private val service: NotificationService,
    private val setting: Setting,
    private val gson: Gson
) : NotificationWeb
