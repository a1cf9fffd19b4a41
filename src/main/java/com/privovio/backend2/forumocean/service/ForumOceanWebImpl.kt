/*
 * Holds the ForumOceanService, the shared Setting and a Gson, all visible module-wide.
 */
package com.privovio.backend2.forumocean.service

import com.privovio.backend2.base.model.setting.Setting
import com.google.gson.Gson

class ForumOceanWebImpl(
    internal val service: ForumOceanService,
    internal val setting: Setting,
    internal val jsonParser: Gson
)
