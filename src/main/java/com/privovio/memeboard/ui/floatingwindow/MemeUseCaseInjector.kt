/*
 * Supplies a MemeUseCase on demand by resolving it from the root Koin scope of the given
 * component, and passes the optional qualifier and parameter factory through unchanged.
 */
package com.privovio.memeboard.ui.floatingwindow

import android.content.ComponentCallbacks
import com.privovio.memeboard.model.usecase.MemeUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * 注入Meme相關的UseCase
 */
class MemeUseCaseInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> MemeUseCase {
    override fun invoke(): MemeUseCase {
        // This lookup runs on every invoke. A null qualifier and null parameters ask for the
        // default definition.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(
            MemeUseCase::class,
            qualifier,
            parameters
        )
    }
}
