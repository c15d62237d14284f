/*
 * Resolves a ScreenshotController from Koin on every call, so it can be passed around as a
 * deferred factory function. It looks in the owner's own scope when the owner is a
 * KoinScopeComponent and otherwise in the root scope, passing the given qualifier and parameters
 * through.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.epicwrapper.ScreenshotController

class EpicWrapperLazyProvider(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenshotController {
    override operator fun invoke(): ScreenshotController {
        val scope = when (owner) {
            is KoinScopeComponent -> owner.scope
            else -> owner.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ScreenshotController::class, qualifier, parameters)
    }
}
