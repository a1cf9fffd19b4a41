/*
 * CommonWebImpl implements CommonWeb and keeps a Gson, a CommonService and the shared Setting
 * privately.
 */
package com.privovio.backend2.common.service

import com.privovio.backend2.base.model.setting.Setting
import com.google.gson.Gson

class CommonWebImpl(
    private val jsonParser: Gson,
    private val commonService: CommonService,
    private val setting: Setting
) : CommonWeb
