package com.privovio.memeboard.ui.floatingwindow

import android.content.ComponentCallbacks
import com.privovio.memeboard.model.usecase.RatingUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RatingUseCaseProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RatingUseCase {
    /**
     * Koin resolves it from the root scope only, so the caller's own scopes are never consulted.
     */
    override fun invoke(): RatingUseCase {
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(
            RatingUseCase::class,
            qualifier,
            parameters
        )
    }
}
