/*
 * Base for tracked events: subclasses supply a name and set parameters, which are copied so that
 * later edits to the caller's map leave them unchanged.
 */
package com.privovio.memeboard.model.tracking

import java.util.LinkedHashMap

abstract class UserEvent {
    abstract val name: String
    /**
     * 防止外部改變內容
     */
    var parameters: Map<String, String> = LinkedHashMap()
        private set

    protected fun setParameters(parameters: Map<String, String>) {
        this.parameters = parameters.toMutableMap()
    }
}
