/*
 * ProfileWebImpl implements ProfileWeb and keeps a Gson, a ProfileService and the shared Setting
 * privately.
 */
package com.privovio.backend2.profile.service

import com.privovio.backend2.base.model.setting.Setting
import com.google.gson.Gson

class ProfileWebImpl(
    private val gson: Gson,
    private val service: ProfileService,
    private val setting: Setting
) : ProfileWeb
