/*
 * PortalWebImpl implements PortalWeb and keeps a Gson, a PortalService and the shared Setting
 * privately.
 */
package com.privovio.backend2.portal.service

import com.privovio.backend2.base.model.setting.Setting
import com.google.gson.Gson

class PortalWebImpl(
    private val gson: Gson,
    private val portalService: PortalService,
    private val setting: Setting
) : PortalWeb
