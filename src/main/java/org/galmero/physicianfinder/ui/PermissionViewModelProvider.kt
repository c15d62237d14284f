/*
 * Supplies the PermissionViewModel through Koin, held in the given activity's view-model store and
 * resolved in that activity's Koin scope. The class is itself the factory function, so it can back
 * a lazy delegate. The qualifier, extras producer and parameters given at construction are applied
 * on every call.
 */
package org.galmero.physicianfinder.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PermissionViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PermissionViewModel {
    /**
     * Opt-in is required because calls in this body are marked as Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PermissionViewModel {
        val viewModelStore = activity.viewModelStore
        // Caller-supplied extras take priority; if the producer is absent or returns null, the
        // activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()

        // The null argument means no explicit store key is passed; the qualifier and parameters
        // reach Koin unchanged.
        return resolveViewModel(
            PermissionViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
