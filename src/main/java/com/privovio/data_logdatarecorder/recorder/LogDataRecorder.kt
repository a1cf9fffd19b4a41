package com.privovio.data_logdatarecorder.recorder

import android.content.Context
import com.privovio.domain_logdatarecorder.data.information.Platform

/**
 * Holds the configuration of the usage-log recorder; nothing is recorded while it is disabled.
 */
object LogDataRecorder {

    var configuration = Configuration()
        private set

    fun initialization(context: Context, block: Configuration.() -> Unit) {
        configuration = Configuration().apply(block)
    }

    class Configuration {
        var enable: Boolean = false
        var appId: Int = 0
        var platform: Platform = Platform.Android
    }
}
