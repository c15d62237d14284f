/*
 * Supplies the EpicAuthGateway from the Koin scope tied to the given ComponentCallbacks, as a
 * function that can be handed out and called later.
 */
package org.galmero.physicianfinder.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.epicwrapper.EpicAuthGateway

internal class EpicGatewayResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> EpicAuthGateway {

    /**
     * Each call does a fresh scope lookup with the stored qualifier and parameters; both may be
     * null, and the lookup uses the component's scope.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): EpicAuthGateway = callbacks.getKoinScope().get(
        EpicAuthGateway::class, qualifier, parameters
    )
}
