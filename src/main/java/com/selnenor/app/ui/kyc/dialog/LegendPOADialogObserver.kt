/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each value to it. Equality and hash
 * come from the wrapped function, so two wrappers of the same function compare equal.
 */
package com.selnenor.app.ui.kyc.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LegendPOADialogObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any other Observer that is also a FunctionAdapter matches when its delegate function is
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T?) {
        function(value)
    }
}
