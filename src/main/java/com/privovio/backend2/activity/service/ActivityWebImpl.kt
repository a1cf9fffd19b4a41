/*
 * ActivityWebImpl implements ActivityWeb and keeps a Setting, a Gson and an ActivityService
 * privately.
 */
package com.privovio.backend2.activity.service

import com.privovio.backend2.base.model.setting.Setting
import com.google.gson.Gson

class ActivityWebImpl(
    private val setting: Setting,
    private val gson: Gson,
    private val service: ActivityService
) : ActivityWeb
