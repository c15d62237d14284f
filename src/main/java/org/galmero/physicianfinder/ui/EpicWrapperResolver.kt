/*
 * Supplies the CurrentPersonProvider from the Koin scope tied to the given ComponentCallbacks, as
 * a function object that defers the lookup until invoked.
 */
package org.galmero.physicianfinder.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.epicwrapper.CurrentPersonProvider

internal class EpicWrapperResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CurrentPersonProvider {
    /**
     * The opt-in covers Koin API marked internal; every invocation repeats the lookup, passing the
     * nullable qualifier and parameters through unchanged.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CurrentPersonProvider = callbacks.getKoinScope().get(
        CurrentPersonProvider::class, qualifier, parameters
    )
}
