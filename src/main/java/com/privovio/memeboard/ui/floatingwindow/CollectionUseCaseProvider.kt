package com.privovio.memeboard.ui.floatingwindow

import android.content.ComponentCallbacks
import com.privovio.memeboard.model.usecase.CollectionUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CollectionUseCaseProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * Always resolved from the root scope; the result is typed Any, so callers must cast it to
     * CollectionUseCase.
     */
    override fun invoke(): Any {
        return this.thisInject.getKoin().scopeRegistry.rootScope.get(
            CollectionUseCase::class,
            this.qualifier,
            this.parameters
        )
    }
}
