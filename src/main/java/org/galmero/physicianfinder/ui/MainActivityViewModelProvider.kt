/*
 * Resolves MainActivityViewModel through Koin against the activity's ViewModelStore, so calls made
 * while that store lives get the stored instance instead of a fresh one. The qualifier and
 * parameters are passed through unchanged. The result is tied to the activity's lifecycle, not to
 * the caller's.
 */
package org.galmero.physicianfinder.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val function: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> MainActivityViewModel {
    /**
     * Returns MainActivityViewModel scoped to activity lifecycle.
     * Injects ViewModelStore, CreationExtras, and Koin qualifier.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MainActivityViewModel {
        val vmStore = activity.viewModelStore
        // Extras from the supplied function take precedence; when the function is null or returns
        // null, the activity's default creation extras are used.
        val creationExtras = function?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = MainActivityViewModel::class,
            viewModelStore = vmStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
