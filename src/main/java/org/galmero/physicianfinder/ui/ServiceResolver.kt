/*
 * Supplies the ChromeTabHost from the Koin scope tied to the given ComponentCallbacks, as a
 * function object that looks it up only when invoked.
 */
package org.galmero.physicianfinder.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.service.ChromeTabHost

internal class ServiceResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ChromeTabHost {
    /**
     * The opt-in covers Koin API marked internal; each call repeats the lookup with the stored,
     * possibly null, qualifier and parameters.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ChromeTabHost = callbacks.getKoinScope().get(
        ChromeTabHost::class, qualifier, parameters
    )
}
