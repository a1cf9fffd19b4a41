package com.privovio.backend2.base.model.setting

/**
 * Shared by every backend module; the application fills it in at start.
 */
class Setting {
    var domainUrl: String = ""
    var appId: Int = 0
    var clientId: String = ""
    var platform: Platform = Platform.Android
    var accessToken: String = ""
}
