/*
 * Adapts a plain (Any?) -> Unit lambda into a LiveData Observer whose equality and hash follow the
 * wrapped function.
 */
package com.selnenor.app.ui.kyc.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        //回调函数
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Two wrappers around the same lambda are equal, so a new wrapper matches one already
     * registered.
     */
    override fun equals(other: Any?): Boolean {
        //判断是否为函数类型，判断逻辑：判断两个函数是否相同即为相同函数
        return other is Observer<*> && other is FunctionAdapter &&//为函数类型
            functionDelegate == other.functionDelegate//函数是否相同
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
