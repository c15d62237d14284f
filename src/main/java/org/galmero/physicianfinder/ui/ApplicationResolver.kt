/*
 * Looks up the Application from the Koin scope tied to the given ComponentCallbacks on every call,
 * so the object can serve as a deferred provider function.
 */
package org.galmero.physicianfinder.ui

import android.app.Application
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ApplicationResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Application {
    /**
     * The opt-in is needed for Koin API marked internal; qualifier and parameters pass through
     * unchanged and may be null.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Application = callbacks.getKoinScope().get(
        Application::class, qualifier, parameters
    )
}
