/*
 * Lazily supplies a RemoteConfigUseCase from Koin. Each call to the function re-runs the lookup
 * and does not cache the result.
 */
package com.privovio.memeboard.ui.floatingwindow

import android.content.ComponentCallbacks
import com.privovio.memeboard.model.usecase.RemoteConfigUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RemoteConfigUseCaseProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RemoteConfigUseCase {
    /**
     * Looks up RemoteConfigUseCase in the root scope only, with the given qualifier and parameter
     * factory.
     */
    override fun invoke(): RemoteConfigUseCase {
        // Koin calls the parameters lambda, when present, at resolution time. If no matching
        // definition exists, the lookup throws instead of returning null.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(
            RemoteConfigUseCase::class,
            qualifier,
            parameters
        )
    }
}
