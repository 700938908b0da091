package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel2.ExtrasScopedViewModelInitializer
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves the requested ViewModel from [scope], handing the [CreationExtras] together with
 * the optional parameters to the resolved definition.
 *
 * @param kClass the requested ViewModel class.
 * @param scope the scope resolving the ViewModel.
 * @param qualifier optional Koin qualifier.
 * @param parametersProvider optional parameters passed to a ViewModel factory.
 */
class ViewModelFactory(
    private val kClass: KClass<*>,
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parametersProvider: (() -> ParametersHolder)? = null,
) : ViewModelProvider.Factory {

    /**
     * The instance always comes from kClass and modelClass is ignored, so the unchecked cast to T
     * does not catch a mismatch between them here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A new initializer is built on every create call, so each ViewModel receives the extras
        // of its own request.
        val initializer = ExtrasScopedViewModelInitializer(
            parametersProvider,
            extras
        )
        return scope.get(
            kClass,
            qualifier
        ) { initializer } as T
    }
}
