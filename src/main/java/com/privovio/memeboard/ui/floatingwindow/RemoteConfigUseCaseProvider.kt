package com.privovio.memeboard.ui.floatingwindow

import android.content.ComponentCallbacks
import com.privovio.memeboard.model.usecase.RemoteConfigUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RemoteConfigUseCaseProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * Looks up RemoteConfigUseCase in the root scope only, with the given qualifier and parameter
     * factory, and returns it typed as Any.
     */
    override fun invoke(): Any {
        return this.thisInject.getKoin().scopeRegistry.rootScope.get(
            RemoteConfigUseCase::class,
            this.qualifier,
            this.parameters
        )
    }
}
