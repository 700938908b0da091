/*
 * Lets Koin supply a SavedStateHandle built from a view model's CreationExtras, while every other
 * requested type is resolved as a plain ParametersHolder would resolve it.
 */
package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

/**
 * The granularity lambda, when given, is invoked once here and its values are copied into a new
 * mutable list; otherwise the holder starts empty.
 */
class ExtrasScopedViewModelInitializer(
    granularity: (() -> ParametersHolder)? = null,
    val extras: CreationExtras,
) : ParametersHolder(granularity?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

    // A SavedStateHandle request is served from the extras; anything else falls back to the registry.
    private fun <T> createInstance(clazz: KClass<*>, block: () -> T): T {
        // Exact class equality, so a subclass of SavedStateHandle is not served from the extras.
        if (clazz == SavedStateHandle::class) {
            // Unchecked cast: the caller's T is trusted to match the requested class.
            return extras.createSavedStateHandle() as T
        }
        return block()
    }

    override fun <T> elementAt(index: Int, clazz: KClass<*>): T = createInstance(clazz) {
        super.elementAt(index, clazz)
    }

    override fun <T> getOrNull(clazz: KClass<*>): T? = createInstance(clazz) {
        super.getOrNull(clazz)
    }
}
