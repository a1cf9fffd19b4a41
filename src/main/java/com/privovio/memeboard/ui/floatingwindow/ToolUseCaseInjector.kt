/*
 * Supplies a ToolUseCase on demand by resolving it from the root Koin scope of the given
 * component, and passes the optional qualifier and parameter factory through unchanged.
 */
package com.privovio.memeboard.ui.floatingwindow

import android.content.ComponentCallbacks
import com.privovio.memeboard.model.usecase.ToolUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * 注入 Tool相關的UseCase
 */
class ToolUseCaseInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> ToolUseCase {
    override fun invoke(): ToolUseCase {
        // This lookup runs on every invoke. A null qualifier and null parameters ask for the
        // default definition.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(
            ToolUseCase::class,
            qualifier,
            parameters
        )
    }
}
