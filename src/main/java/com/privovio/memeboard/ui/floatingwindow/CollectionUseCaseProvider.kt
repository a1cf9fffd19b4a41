/*
 * Supplies a CollectionUseCase on demand by acting as a zero-argument function, so each call looks
 * it up afresh in Koin's root scope with the stored qualifier and parameter factory.
 */
package com.privovio.memeboard.ui.floatingwindow

import android.content.ComponentCallbacks
import com.privovio.memeboard.model.usecase.CollectionUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CollectionUseCaseProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CollectionUseCase {
    /**
     * Always resolved from the root scope.
     */
    override fun invoke(): CollectionUseCase {
        // The ComponentCallbacks only serves to reach the Koin instance; whether repeated calls
        // return the same object depends on how the definition was declared.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(
            CollectionUseCase::class,
            qualifier,
            parameters
        )
    }
}
