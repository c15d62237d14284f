/*
 * Supplies the NavigationController from the Koin scope tied to the given ComponentCallbacks, as a
 * function object whose lookup is deferred until it is called.
 */
package org.galmero.physicianfinder.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.service.NavigationController

internal class ServiceNotificationResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NavigationController {
    /**
     * The opt-in covers Koin API marked internal; each call repeats the scope lookup, passing the
     * nullable qualifier and parameters through unchanged.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NavigationController = callbacks.getKoinScope().get(
        NavigationController::class, qualifier, parameters
    )
}
