/*
 * Defers fetching the CrashReporter until invoke runs, so constructing this object touches no Koin
 * state; the opt-in above permits reading scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.crashreporting.CrashReporter

class InjectCrashReporterLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<CrashReporter> {
    override fun invoke(): CrashReporter {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The type key is fixed to CrashReporter; a null qualifier or parameters lambda is passed
        // to Koin unchanged rather than defaulted.
        return scope.get(CrashReporter::class, qualifier, parameters)
    }
}
