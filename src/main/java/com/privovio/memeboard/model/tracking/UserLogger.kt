/*
 * Singleton that fans each event out to Flurry, Facebook, Mixpanel and Firebase in that order. The
 * adapters come lazily from Koin on first use, so Koin must be started before log; an exception
 * from one adapter skips the later ones.
 */
package com.privovio.memeboard.model.tracking

import android.app.Application
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object UserLogger : KoinComponent {

    private val context: Application by inject()
    private val firebase: FirebaseAdapter by inject()
    private val flurry = FlurryAdapter()
    private val facebookAdapter: FacebookAdapter by inject()
    private val mixpanelAdapter: MixpanelAdapter by inject()

    /**
     * 將事件送到各個追蹤平台
     * @param event 要被收集的事件
     */
    fun log(event: UserEvent) {
        flurry.log(event)
        facebookAdapter.log(event)
        mixpanelAdapter.log(event)
        firebase.log(event.name, event.parameters)
    }
}
