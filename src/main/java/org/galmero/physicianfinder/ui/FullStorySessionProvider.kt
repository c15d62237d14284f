/*
 * Looks up FullStorySessionOps in the Koin scope of the given component on each call, passing the
 * optional qualifier and parameters through unchanged.
 */
package org.galmero.physicianfinder.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.manager.FullStorySessionOps

/**
 * Lazy provider for FullStorySessionOps from Koin.
 */
class FullStorySessionProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> FullStorySessionOps {
    /**
     * Opt-in is required because getKoinScope is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): FullStorySessionOps =
        callbacks.getKoinScope().get(FullStorySessionOps::class, qualifier, function)
}
